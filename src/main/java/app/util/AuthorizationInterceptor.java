/*
 * Adds the token held by the owning NetworkClient as an Authorization header on outgoing OkHttp
 * requests, and picks up any Authorization header the server sends back. When owner.authToken is
 * non-empty, the request is rebuilt from its url, method, body and tags with the extra header;
 * otherwise it is sent unchanged. After the chain answers, a non-empty Authorization response
 * header is written to KeyValueStore.cache under IMS_AUTHORIZATION and replaces owner.authToken,
 * so the next request through this interceptor carries the newest token.
 */
package app.util;

import app.util2.AppUtils;

import android.util.Log;

import app.net.StringHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * okhttp拦截器
 */
public final class AuthorizationInterceptor implements okhttp3.Interceptor {
    public final NetworkClient owner;

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        NetworkClient owner = this.owner;
        Objects.requireNonNull(owner);
        // The cast requires the incoming chain to be OkHttp's RealInterceptorChain; any other
        // Chain implementation fails here with ClassCastException.
        okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;
        okhttp3.Request request = realChain.request();
        if (AppUtils.isNotEmptyStr(owner.authToken)) {
            Intrinsics.checkNotNullParameter(request, "request");
            new LinkedHashMap<>();
            okhttp3.HttpUrl url = request.url();
            String method = request.method();
            okhttp3.RequestBody body = request.body();
            Map tags;
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.getTags$okhttp();
                tags = StringHelper.copyMapWithKey(requestTags, "$this$toMutableMap", requestTags);
            }
            okhttp3.Headers.Builder headersBuilder = request.headers().newBuilder();
            String token = owner.authToken;
            Intrinsics.checkNotNullParameter("Authorization", "name");
            Intrinsics.checkNotNullParameter(token, "value");
            // add appends rather than replaces, so an Authorization header already on the request
            // stays and the token becomes a second value.
            headersBuilder.add("Authorization", token);
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }
            okhttp3.Headers headers = headersBuilder.build();
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
            Map immutableTags;
            // An empty tag map becomes Kotlin's shared empty map; a non-empty one is copied into a
            // new LinkedHashMap and wrapped read-only before it goes into the rebuilt request.
            if (tags.isEmpty()) {
                immutableTags = kotlin.collections.MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            request = new okhttp3.Request(url, method, headers, body, immutableTags);
        }

        // Both branches reach this point, so the response check below runs whether or not a token
        // was attached.
        okhttp3.Response response = realChain.proceed(request);
        String authorization = response.header("Authorization");
        // 应答中有认证信息，存储
        if (AppUtils.isNotEmptyStr(authorization)) {
            Log.i(ApiClient.TAG, "--------->Save IMS Authorization");
            KeyValueStore.cache.encode("IMS_AUTHORIZATION", authorization);
            // Setting the owner field after writing the cache lets later requests on this client
            // use the server's new token without reading storage again.
            owner.authToken = authorization;
        }

        return response;
    }

    public AuthorizationInterceptor(NetworkClient user) {
        this.owner = user;
    }
}

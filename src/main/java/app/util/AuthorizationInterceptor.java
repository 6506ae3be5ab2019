package app.util;

import android.util.Log;

import app.net.StringHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * okhttp拦截器
 */
public final class AuthorizationInterceptor implements s.b0 {
    /**
     * Holds the current token and receives any token sent back in a response.
     */
    public final ApiClient owner;

    @Override
    public final s.k0 a(s.b0.a chain) throws IOException {
        ApiClient owner = this.owner;
        Objects.requireNonNull(owner);
        s.r0.g.g realChain = (s.r0.g.g) chain;
        s.g0 request = realChain.f;
        // Only a non-empty token makes the request get rebuilt; otherwise it goes out unchanged.
        if (AppUtils.isNotEmptyStr(owner.authToken)) {
            p.s.c.g.f(request, "request");
            new LinkedHashMap<>();
            s.a0 url = request.b_3;
            String method = request.c_4;
            s.j0 body = request.e_3;
            Map tags;
            // An empty tag map becomes a new map; a non-empty one is copied, so the rebuilt
            // request keeps every tag.
            if (request.f_3.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.f_3;
                tags = StringHelper.copyMapWithKey(requestTags, "$this$toMutableMap", requestTags);
            }
            s.z.a headersBuilder = request.d.c();
            String token = owner.authToken;
            p.s.c.g.f("Authorization", "name");
            p.s.c.g.f(token, "value");
            // The header's value is the stored token as is, with nothing added in front of it.
            headersBuilder.a("Authorization", token);
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }
            s.z headers = headersBuilder.d();
            byte[] emptyBytes = s.r0.b.a_4;
            p.s.c.g.f(tags, "$this$toImmutableMap");
            Map immutableTags;
            // Non-empty tags are copied into an unmodifiable map, so later edits to tags don't
            // reach the new request.
            if (tags.isEmpty()) {
                immutableTags = p.n.j_2.a;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                p.s.c.g.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            // The URL, method and body are carried over; only the headers change.
            request = new s.g0(url, method, headers, body, immutableTags);
        }

        s.k0 response = realChain.b(request);
        // Any Authorization header on the response replaces the stored token.
        String authorization = s.k0.d(response, "Authorization", null, 2);
        // 应答中有认证信息，存储
        if (AppUtils.isNotEmptyStr(authorization)) {
            Log.i(ApiClient.TAG, "--------->Save IMS Authorization");
            // Persisted first, so the token is still there after a restart, then used for later
            // requests made through this owner.
            CacheStore.cache.encode("IMS_AUTHORIZATION", authorization);
            owner.authToken = authorization;
        }

        return response;
    }

    public AuthorizationInterceptor(ApiClient user) {
        this.owner = user;
    }
}

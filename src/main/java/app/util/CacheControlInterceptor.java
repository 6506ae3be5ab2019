/*
 * OkHttp interceptor that lets the request proceed, then returns a copy of the response whose
 * headers mark it as publicly cacheable for 30 seconds. Every other part of the response, body
 * included, is carried over from what the chain returned.
 */
package app.util;

import java.io.IOException;

import app.net.StringHelper;

/** cache control */
public final class CacheControlInterceptor implements okhttp3.Interceptor {

    public final NetworkClient apiClient;

    public CacheControlInterceptor(NetworkClient client) { this.apiClient = client; }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // The cast requires OkHttp's RealInterceptorChain; any other Chain implementation fails
        // here with ClassCastException.
        okhttp3.internal.http.RealInterceptorChain realInterceptor = (okhttp3.internal.http.RealInterceptorChain) chain;
        okhttp3.Response resp = realInterceptor.proceed(realInterceptor.request());
        // Rebuild the response with its headers made cacheable for 30 seconds
        okhttp3.Request request = resp.request();
        okhttp3.Protocol protocol = resp.protocol();
        int code = resp.code();
        String message = resp.message();
        okhttp3.Handshake handshake = resp.handshake();
        okhttp3.Headers.Builder headersBuilder = resp.headers().newBuilder();
        okhttp3.ResponseBody body = resp.body();
        okhttp3.Response networkResponse = resp.networkResponse();
        okhttp3.Response cacheResponse = resp.cacheResponse();
        okhttp3.Response priorResponse = resp.priorResponse();
        long sentRequestAtMillis = resp.sentRequestAtMillis();
        long receivedResponseAtMillis = resp.receivedResponseAtMillis();
        okhttp3.internal.connection.Exchange exchange = resp.exchange();
        headersBuilder.set("Cache-Control", "public, max-age=30");
        headersBuilder.removeAll("Pragma");
        // A failed check throws IllegalStateException out of intercept, so the call fails instead
        // of returning a partly built response.
        if (code < 0) {
            throw new IllegalStateException(StringHelper.concatStringInt("code < 0: ", code));
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        okhttp3.Headers headers = headersBuilder.build();
        // The constructor is called directly, so the network, cache and prior responses, both
        // timestamps and the exchange stay attached to the new object.
        return new okhttp3.Response(request, protocol, message, code, handshake, headers, body,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                receivedResponseAtMillis, exchange);
    }
}

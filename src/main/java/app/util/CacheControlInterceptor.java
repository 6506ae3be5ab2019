package app.util;

import java.io.IOException;

import app.net.StringHelper;

/** cache control */
public final class CacheControlInterceptor implements s.b0 {

    public final ApiClient apiClient;

    public CacheControlInterceptor(ApiClient client) { this.apiClient = client; }

    @Override
    public final s.k0 a(s.b0.a chain) throws IOException {
        // Any other chain type throws ClassCastException here.
        s.r0.g.g realInterceptor = (s.r0.g.g) chain;
        s.k0 resp = realInterceptor.b(realInterceptor.f);
        // Rebuild the response with its headers made cacheable for 30 seconds
        s.g0 request = resp.b;
        s.f0 protocol = resp.c_4;
        int code = resp.e_3;
        String message = resp.d;
        s.y handshake = resp.f;
        s.z.a headersBuilder = resp.g_2.c();
        s.m0 body = resp.h;
        s.k0 networkResponse = resp.i;
        s.k0 cacheResponse = resp.j;
        s.k0 priorResponse = resp.k;
        long sentRequestAtMillis = resp.l;
        long receivedResponseAtMillis = resp.m;
        s.r0.f.c_2 exchange = resp.n;
        // max-age=30 lets caches reuse the response for 30 seconds.
        headersBuilder.g("Cache-Control", "public, max-age=30");
        headersBuilder.f("Pragma");
        // A negative code or a null request, protocol or message throws instead of building the
        // response.
        if (code < 0) {
            throw new IllegalStateException(StringHelper.concatInt("code < 0: ", code));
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
        s.z headers = headersBuilder.d();
        return new s.k0(request, protocol, message, code, handshake, headers, body,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                receivedResponseAtMillis, exchange);
    }
}

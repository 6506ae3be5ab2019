/*
 * Reads the request's User-Agent header and, when its condition holds, rebuilds the request with
 * that header replaced; otherwise the request is returned as it came.
 */
package app.gateway.interceptor.impl;

import android.text.TextUtils;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;

/**
 * - UserAgent拦截器
 */
public class UserAgentInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {

        String ua = request.headers.get("User-Agent");
        if (TextUtils.isEmpty(ua) && !TextUtils.isEmpty("")) {
            GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
            builder.headers.remove("User-Agent");
            builder.headers.put("User-Agent", "");
            return builder.build();
        }

        return request;
    }

    @Override public int priority() {
        // Priority 601 is one above PassThroughInterceptor's 600.
        return 601;
    }
}

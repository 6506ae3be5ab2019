/*
 * Returns each request unchanged. sharedCache is a static, insertion-ordered map, shared by all
 * instances, whose single calls are locked by synchronizedMap.
 */
package app.gateway.interceptor.impl;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 不做处理，原样返回请求
 */
public class PassThroughInterceptor extends BaseRequestInterceptor {

    public static final Map<String, String> sharedCache
            = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        return request;
    }

    @Override public int priority() {
        // Priority 600 is one below UserAgentInterceptor's 601.
        return 600;
    }
}

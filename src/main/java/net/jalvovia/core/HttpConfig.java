/*
 * Holds the process-wide interceptor maps and timeouts. instance is created once from Builder
 * defaults in the static initializer, so global interceptors are added directly to instance's
 * maps. The maps are keyed by class, so registering a second interceptor of the same class
 * replaces the first.
 */
package net.jalvovia.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.jalvovia.core.interceptor.RequestInterceptor;
import net.jalvovia.core.interceptor.ResponseInterceptor;

public class HttpConfig {

    public Map<Class<?>, RequestInterceptor> requestInterceptors;

    public Map<Class<?>, ResponseInterceptor> responseInterceptors;

    /**
     * All three timeouts are in seconds; createClient applies them with TimeUnit.SECONDS.
     */
    public long connectTimeout;

    public long readTimeout;

    public long writeTimeout;

    /**
     * 全局配置
     */
    public static HttpConfig instance;

    static {
        Builder builder = new Builder();
        instance = new HttpConfig(builder);
    }

    /**
     * The maps are taken from the builder by reference, not copied.
     */
    public HttpConfig(Builder builder) {
        this.requestInterceptors = builder.requestInterceptors;
        this.responseInterceptors = builder.responseInterceptors;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }

    public final static class Builder{

        public Map<Class<?>, RequestInterceptor> requestInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, RequestInterceptor>());

        public Map<Class<?>, ResponseInterceptor> responseInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, ResponseInterceptor>());

        // 10 秒超时
        public long connectTimeout = 10;

        public long readTimeout = 10;

        public long writeTimeout = 10;
    }
}

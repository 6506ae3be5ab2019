/*
 * Carries a gateway call through the interceptor chain: a Request with retry settings, a params
 * map, caller extraParams and a tag2 label. Its builder starts as a POST with an empty string
 * body. It registers the default request interceptors and a response chain of parse, channel
 * decrypt, DES decrypt, object parse and cast check. Interceptors change a request by copying it
 * into a GatewayRequestBuilder and building a new one. The params and extraParams maps are passed
 * by reference, so a request and every copy made from it share them.
 */
package app.gateway.interceptor.impl;

import android.text.TextUtils;

import gateway.response.interceptor.CastCheckInterceptor;
import gateway.response.interceptor.ChannelDecryptInterceptor;
import gateway.response.interceptor.DesDecryptInterceptor;
import gateway.response.interceptor.ObjectParseInterceptor;
import gateway.response.interceptor.ResponseCacheInterceptor;
import gateway.response.interceptor.ResponseParseInterceptor;
import net.jalvovia.core.Request;
import net.jalvovia.core.body.Body;
import net.jalvovia.core.body.StringBody;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GatewayRequest extends Request {

    /**
     * When true, NetworkWaitInterceptor posts a no-network notice if the network is still down
     * after waiting.
     */
    public final boolean retry;
    /**
     * Number of connectivity checks with sleeps; 0 leaves only the final check.
     */
    public final int retryCount;
    /**
     * Sleep in milliseconds after each failed connectivity check.
     */
    public final long retryDelay;
    /**
     * Caller parameters that ParamInjectInterceptor merges over the common fields.
     */
    public final Map<String, Object> extraParams;
    /**
     * Label copied from the builder's tag3, defaulting to the URL; CacheReadInterceptor skips
     * caching when it is empty.
     */
    public final String tag2;

    /**
     * Not final, and the map is shared with the builder that made the request and with later
     * copies.
     */
    public Map<String, Object> params;

    public GatewayRequest(GatewayRequestBuilder builder) {
        super(builder);
        retry = builder.retry;
        retryCount = builder.retryCount;
        retryDelay = builder.retryDelay;
        extraParams = builder.extraParams;
        tag2 = builder.tag3;
        params = builder.params;
    }

    @Override public Body getBody() {
        return body;
    }

    /**
     * Returning the gateway builder keeps retry settings, maps and tag when a copy is made through
     * the base type.
     */
    @Override public Request.Builder newBuilder() {
        return new GatewayRequestBuilder(this);
    }

    public static class GatewayRequestBuilder extends Request.Builder {

        // 无网络时是否通知
        public boolean retry = true;
        // 网络请求重试次数
        public int retryCount = 0;
        // 网络请求重试间隔时间
        public long retryDelay = 1000;
        public Map<String, Object> extraParams;
        public Map<String, Object> params;
        // 为空时在build()中取url
        public String tag3;

        public GatewayRequestBuilder() {
            // A POST with an empty string body is the starting point; BodyJsonInterceptor later
            // fills the body from params.
            super.post(new StringBody(""));
            // 默认接管请求
            addRequestInterceptor(PassThroughInterceptor.class, new PassThroughInterceptor());
            addRequestInterceptor(ParamInjectInterceptor.class, new ParamInjectInterceptor());
            addRequestInterceptor(EncryptInterceptor.class, new EncryptInterceptor());
            addRequestInterceptor(NetworkWaitInterceptor.class, new NetworkWaitInterceptor());
            addRequestInterceptor(GenericGatewayInterceptor.class, new GenericGatewayInterceptor());
            addRequestInterceptor(BodyJsonInterceptor.class, new BodyJsonInterceptor());
            addRequestInterceptor(UserAgentInterceptor.class, new UserAgentInterceptor());
            addResponseInterceptor(ResponseParseInterceptor.class, new ResponseParseInterceptor());
            addResponseInterceptor(ChannelDecryptInterceptor.class, new ChannelDecryptInterceptor());
            addResponseInterceptor(DesDecryptInterceptor.class, new DesDecryptInterceptor());
            addResponseInterceptor(ObjectParseInterceptor.class, new ObjectParseInterceptor());
            addResponseInterceptor(CastCheckInterceptor.class, new CastCheckInterceptor());
            // synchronizedMap locks each single call. Iteration, as in Gson serialization or
            // putAll from these maps, is not covered by that lock.
            extraParams = Collections.synchronizedMap(new HashMap<String, Object>());
            params = Collections.synchronizedMap(new HashMap<String, Object>());
        }

        @Override public Request.Builder post(Body body) {
            super.post(body);
            return this;
        }

        @Override public Request.Builder urlFromString(String url) {
            super.urlFromString(url);
            return this;
        }

        @Override public Request.Builder url(URL url) {
            // Sets the field directly instead of going through the superclass.
            this.url = url;
            return this;
        }

        @Override public GatewayRequest build() {
            if (url == null) {
                // A URL must be set before building; tag3 is derived from it.
                throw new IllegalStateException("url == null");
            }

            if (TextUtils.isEmpty(tag3)) {
                // For example, an empty tag3 becomes url.toString(), and that value then becomes
                // the request's tag2.
                tag3 = url.toString();
            }
            return new GatewayRequest(this);
        }

        @SuppressWarnings ("all")
        public GatewayRequestBuilder removeInterceptors() {
            if (requestInterceptors != null) {
                requestInterceptors.remove(CacheReadInterceptor.class);
            }
            if (responseInterceptors != null) {
                responseInterceptors.remove(ResponseCacheInterceptor.class);
            }
            return this;
        }

        public GatewayRequestBuilder setBody(Body body) {
            super.post(body);
            return this;
        }

        public GatewayRequestBuilder reset() {
            params.clear();
            // The current tag3 becomes the new URL before tag3 is cleared, so this order must
            // stay. The next build derives tag3 from that URL again.
            super.urlFromString(tag3);
            tag3 = "";
            body = new StringBody("");
            return this;
        }

        public GatewayRequestBuilder setTag(String tag) {
            // Sets the URL from the given string; tag3 is left as it is.
            super.urlFromString(tag);
            return this;
        }

        @SuppressWarnings ("all")
        public GatewayRequestBuilder(GatewayRequest src) {
            // Copies the base fields through the superclass; the two maps below are shared
            // references, not copies.
            super(src);
            this.retry = src.retry;
            this.retryCount = src.retryCount;
            this.retryDelay = src.retryDelay;
            this.extraParams = src.extraParams;
            this.tag3 = src.tag2;
            this.params = src.params;
        }

    }
}

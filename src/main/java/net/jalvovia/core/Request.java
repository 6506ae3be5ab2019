/*
 * Describes an HTTP request built by Request.Builder: URL, GET or POST with an optional Body,
 * headers, class-keyed tags and per-request interceptor maps. OkHttpClientAdapter converts it to
 * an OkHttp request and carries it through the call as a tag, and OkHttpInterceptor may replace it
 * with whatever its interceptors return. The fields are final, but the maps are shared rather than
 * copied between a Builder and the Request it builds, including builders from newBuilder, so a
 * change to one map shows up everywhere that map is shared.
 */
package net.jalvovia.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import net.jalvovia.core.body.Body;
import net.jalvovia.core.interceptor.FailureInterceptor;
import net.jalvovia.core.interceptor.RequestInterceptor;
import net.jalvovia.core.interceptor.ResponseInterceptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public enum Method {
        GET,
        POST;
    }

    public final String tag;
    public final URL url;
    public final Method method;
    public final Body body;
    /**
     * Extra objects keyed by type; the Callback stored under Callback.class is read by the
     * interceptor chain and for upload progress.
     */
    public final Map<Class<?>, Object> tags;
    public final Map<String, String> headers;
    public final Map<Class<?>, RequestInterceptor> requestInterceptors;
    public final Map<Class<?>, ResponseInterceptor> responseInterceptors;
    public final Map<Class<?>, FailureInterceptor> failureInterceptors;

    public Request(Builder builder){
        this.tag = builder.tag;
        this.url = builder.url;
        this.method = builder.method;
        this.tags = builder.tags;
        this.body = builder.body;
        this.headers = builder.headers;
        this.requestInterceptors = builder.requestInterceptors;
        this.responseInterceptors = builder.responseInterceptors;
        this.failureInterceptors = builder.failureInterceptors;
    }

    public Body getBody(){
        return body;
    }

    public String getUrlString() {
        return url.toString();
    }

    /**
     * The new Builder reuses this request's maps, so a put on the builder also changes this
     * request.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {

        public String tag = "";

        @Nullable
        public URL url = null;
        public Method method = Method.GET;

        public Body body = null;
        public Map<Class<?>, Object> tags = Collections.synchronizedMap(new LinkedHashMap<Class<?>, Object>());

        //Map<String,String> key-value
        public Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());

        public Map<Class<?>, RequestInterceptor> requestInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, RequestInterceptor>());

        public Map<Class<?>, ResponseInterceptor> responseInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, ResponseInterceptor>());

        public Map<Class<?>, FailureInterceptor> failureInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, FailureInterceptor>());

        public Builder() {}

        /**
         * The key is the interceptor's class, so adding a second interceptor of the same class
         * replaces the first. The map is recreated if a caller set the public field to null.
         */
        public Builder addRequestInterceptor(@Nullable Class<? extends RequestInterceptor> key,@Nullable RequestInterceptor value) {
            if (requestInterceptors==null){
                requestInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, RequestInterceptor>());
            }
            requestInterceptors.put(key,value);
            return this;
        }

        public Builder addResponseInterceptor(@Nullable Class<? extends ResponseInterceptor> key,@Nullable ResponseInterceptor value) {
            if (responseInterceptors==null){
                responseInterceptors = Collections.synchronizedMap(new LinkedHashMap<Class<?>, ResponseInterceptor>());
            }
            responseInterceptors.put(key,value);
            return this;
        }

        /**
         * url is the only required field; a missing URL throws IllegalStateException.
         */
        public Request build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }

        /**
         * A null body is accepted; toOkHttpRequest then sends an empty JSON body.
         */
        public Builder post(Body body) {
            this.method = Method.POST;
            this.body = body;
            return this;
        }

        /**
         * A null tag removes the entry for type. Whenever the map is empty at the time a tag is
         * added, it is replaced by a plain LinkedHashMap, which drops the synchronized wrapper and
         * detaches it from any Request still sharing the old map.
         */
        public <T> Builder tag(Class<? super T> type, @Nullable T tag) {
            if (tag == null) {
                tags.remove(type);
            } else {
                if (tags.isEmpty()) {
                    tags = new LinkedHashMap<Class<?>, Object>();
                }
                tags.put(type, type.cast(tag));
            }
            return this;
        }

        public Builder urlFromString(String url) {
            // Null or empty input throws NullPointerException.
            if (TextUtils.isEmpty(url)) throw new NullPointerException("url == null or empty");

            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }
            try {
                return url(new URL(url));
            }catch (MalformedURLException e){
                // A malformed URL is rethrown as an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Copies field references, maps included, from request; newBuilder relies on this.
         */
        public Builder(Request request) {
            this.tag = request.tag;
            this.url = request.url;
            this.method = request.method;
            this.tags = request.tags;
            this.body = request.body;
            this.headers = request.headers;
            this.requestInterceptors = request.requestInterceptors;
            this.responseInterceptors = request.responseInterceptors;
            this.failureInterceptors = request.failureInterceptors;
        }
    }
}

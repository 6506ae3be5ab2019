/*
 * Library response holding the originating Request, status code, headers, body and message.
 * toResponse fills a Builder field by field and validates it before constructing one, and response
 * interceptors may pass on this object, a new one, or null.
 */
package net.jalvovia.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Response {

    public Request request;

    public int code;

    public Map<String, String> headers;

    public ResponseBody body;

    public String message;

    public final Map<Class<?>, Object> tags;

    public Response(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.headers = builder.headers;
        this.body = builder.body;
        this.message = builder.message;
        this.tags = builder.tags;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * The defaults give empty synchronized header and tag maps, a zero code and null body, request
     * and message.
     */
    public static class Builder {
        public Request request;
        public int code;

        public Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());;
        public ResponseBody body;
        public String message;
        public Map<Class<?>, Object> tags = Collections.synchronizedMap(new LinkedHashMap<Class<?>, Object>());

        /**
         * Copies references, so the headers and tags maps are shared with response, and changing
         * them through the builder changes the original.
         */
        public Builder(Response response) {
            request = response.request;
            code = response.code;
            headers = response.headers;
            body = response.body;
            message = response.message;
            tags = response.tags;
        }
        public Builder(){}

        public Response build() {
            return new Response(this);
        }
    }


}

/*
 * Serializes the params map to JSON with Gson and places it in the request. A missing body or a
 * string body is replaced by a StringBody holding that JSON. A multipart body keeps its parts and
 * gets the JSON in a requestJson header instead. Any other body type passes through unchanged.
 */
package app.gateway.interceptor.impl;

import com.google.gson.Gson;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;
import net.jalvovia.core.body.Body;
import net.jalvovia.core.body.MultipartBody;
import net.jalvovia.core.body.StringBody;

/**
 * 将参数以JSON写入请求体
 */
public class BodyJsonInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        Gson gson = new Gson();
        // The JSON reflects params as they stand when this runs, so earlier rewrites such as the
        // bodyEncrypt replacement are what get sent.
        String json = gson.toJson(request.params);
        Body body = request.body;
        if (body == null) {
            GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
            builder.setBody(new StringBody(json));
            request = builder.build();
        } else if (body instanceof StringBody) {
            GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
            builder.setBody(new StringBody(json));
            request = builder.build();
        } else if (body instanceof MultipartBody) {
            // 以JSON格式放到Header里
            GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
            // The header goes on the copied builder, and build produces a new request that carries
            // it.
            builder.headers.put("requestJson", json);
            request = builder.build();
        }
        return request;
    }

    @Override public int priority() {
        // Priority 700 is the highest value among these gateway request interceptors.
        return 700;
    }
}

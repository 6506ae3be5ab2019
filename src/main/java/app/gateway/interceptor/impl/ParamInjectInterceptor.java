/*
 * Fills the common gateway fields into params and snapshots them as the request's Map tag for
 * EncryptInterceptor. It then merges the caller's extraParams on top, so a caller key with the
 * same name overrides the common value in params but not in the tag.
 */
package app.gateway.interceptor.impl;

import android.text.TextUtils;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 注入参数
 */
public class ParamInjectInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
        try {
            builder.params.put("version", "200");
            builder.params.put("clientType", "android");
            builder.params.put("deviceId", "");
            builder.params.put("token_eid", "");
            builder.params.put("andr_id", "");
            builder.params.put("oa_id", "");
            builder.params.put("clientVersion", "");
            builder.params.put("a2", "");
            builder.params.put("pin", "");
            builder.params.put("src", "");
            builder.params.put("deviceInfo", "");
            builder.params.put("sPoint", "");
            builder.params.put("sign", "");

            Map<String, Object> map = new HashMap<>();
            map.putAll(builder.params);
            // The snapshot is taken before the caller's params are merged, so the tag holds only
            // the common fields.
            builder.tag(Map.class, map);

            String sugarRush = "";
            if (!TextUtils.isEmpty(sugarRush)) {
                builder.params.put("sugarRush", sugarRush);
            }

            // 用户传递的参数
            Map<String, Object> userParams = request.extraParams;
            // If anything in the try block throws, filling stops at that point and the partly
            // filled request is still built.
            builder.params.putAll(userParams);

            String tag = builder.tag3;
            String message = tag + " 加密之前参数：" + builder.params;

        } catch (Throwable ignore) {
        }
        return builder.build();
    }

    @Override public int priority() {
        // Priority 300 is below EncryptInterceptor's 400, which reads the tag set here.
        return 300;
    }
}

/*
 * Replaces the plain params with their encrypted form. The whole params map is serialized to JSON,
 * DES-encrypted into reqData and signed with MD5. The new params are built from the Map tag plus
 * selected common fields copied from the plain params. ParamInjectInterceptor has to have run
 * first, because it sets the Map tag; with the tag absent, putAll receives null and throws.
 */
package app.gateway.interceptor.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jd.jrapp.library.tools.security.DES;
import com.jd.jrapp.library.tools.security.MD5;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import app.net.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换明文数据为密文格式。
 */
public class EncryptInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        Gson gson = new GsonBuilder().create();
        Map<String, Object> params = request.params;
        // The JSON is captured before params are replaced, so reqData holds every plain parameter,
        // including the caller's extras.
        String jsonParams = gson.toJson(params, params.getClass());
        Map map = new HashMap();
        // The tag is the snapshot taken before the user params were merged, so user values reach
        // the server only inside reqData.
        map.putAll(Map.class.cast(request.tags.get(Map.class)));
        map.put("version", request.params.get("version"));
        map.put("clientType", request.params.get("clientType"));
        map.put("deviceId", request.params.get("deviceId"));
        map.put("token_eid", "");
        map.put("andr_id", request.params.get("andr_id"));
        map.put("oa_id", request.params.get("oa_id"));
        map.put("clientVersion", request.params.get("clientVersion"));
        map.put("a2", request.params.get("a2"));
        map.put("pin", request.params.get("pin"));
        map.put("src", request.params.get("src"));
        map.put("deviceInfo", request.params.get("deviceInfo"));
        map.put("sPoint", request.params.get("sPoint"));
        map.put("sign", request.params.get("sign"));
        map.put("accessKey", "");

        // 请求数据
        String reqData = DES.encrypt(jsonParams, "");
        map.put("reqData", reqData);
        // 请求签名
        map.put("signature", MD5.md5(StringHelper.appendTwo(new StringBuilder().append("").append("_"), reqData, "_"), ""));
        // 时间戳
        map.put("timestamp", "1901-01-01");

        GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
        // builder.params is the same map instance as request.params, so this also empties the
        // incoming request's map. jsonParams was captured beforehand.
        builder.params.clear();
        builder.params.putAll(map);
        String message = builder.tag3 + " 加密之后参数：" + builder.params;
        return builder.build();
    }

    @Override public int priority() {
        // Priority 400 is above ParamInjectInterceptor's 300.
        return 400;
    }
}

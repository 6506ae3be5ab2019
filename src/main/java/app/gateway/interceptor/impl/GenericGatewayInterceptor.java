/*
 * For URLs whose path has gw, generic and newna as its first, second and fourth segments, replaces
 * all params with two entries. channelEncrypt is set to "0", and bodyEncrypt holds the JSON of the
 * previous params. Other URLs, unparsable URLs and null or empty URL strings leave the request as
 * it is.
 */
package app.gateway.interceptor.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 对路径为 /gw/generic/x/newna/ 的接口，将参数JSON放入bodyEncrypt
 */
public class GenericGatewayInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {

        String urlString = request.getUrlString();
        boolean isGenericGateRequest = false;
        if (urlString != null && !urlString.equals("")) {
            try {
                URL url = new URL(urlString);
                String path = url.getPath();
                // The path starts with "/", so splitting gives an empty first element. For
                // example, "/gw/generic/x/newna" becomes ["", "gw", "generic", "x", "newna"],
                // whose length of 5 passes the check; the third segment may be anything.
                String[] paths = path.split("/");
                if (paths != null && paths.length >= 5) {
                    String p1 = paths[1];
                    String p2 = paths[2];
                    String p4 = paths[4];
                    if ("gw".equals(p1) && "generic".equals(p2) && "newna".equals(p4)) {
                        isGenericGateRequest = true;
                    }
                }
            } catch (Exception ignore) {
            }
        }

        if (isGenericGateRequest) {
            // 参数转为JSON
            Gson gson = new GsonBuilder().create();
            // The JSON is taken before the shared params map is cleared below.
            String jsonParams = gson.toJson(request.params);

            String url = request.getUrlString();

            Map headers = new HashMap();
            if (url != null) {
                headers.put("url", url);
            }

            // 参数
            Map params = new HashMap();
            params.put("channelEncrypt", "0");
            params.put("bodyEncrypt", jsonParams);

            GatewayRequest.GatewayRequestBuilder builder = new GatewayRequest.GatewayRequestBuilder(request);
            // As elsewhere, builder.params is request.params itself, so the original request sees
            // the two-entry map too.
            builder.params.clear();
            builder.params.putAll(params);

            request = builder.build();
        }

        return request;
    }

    @Override public int priority() {
        return 500;
    }
}

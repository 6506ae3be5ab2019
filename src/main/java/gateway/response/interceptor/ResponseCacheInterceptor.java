/*
 * Writes successful responses to disk in encrypted form, keyed by the request's tag2. A file is
 * written only when tag2 and reallyData are both non-empty and resultCode is 0. The file name is
 * the MD5 of tag2 plus "_json_string", placed under CachePath, and that same hash is used as the
 * DES key.
 */
package gateway.response.interceptor;

import android.text.TextUtils;

import app.gateway.interceptor.base.FilterInterceptor;
import app.gateway.interceptor.impl.GatewayRequest;
import app.gateway.util.CachePath;

import com.jd.jrapp.library.tools.ToolFile;
import com.jd.jrapp.library.tools.security.DES;
import com.jd.jrapp.library.tools.security.MD5Util;

import java.io.File;

public class ResponseCacheInterceptor extends FilterInterceptor {
    @Override
    public GateResponse process(GateResponse response) throws Exception {
        if (response == null) {
            return null;
        }
        String tag = ((GatewayRequest) response.request).tag2;
        String json = response.response.getReallyData();
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(json)) {
            if (response.response.getResultCode() == 0) {
                try {
                    // For tag2 "home" the hashed text is "home_json_string", so each tag maps to
                    // one file path.
                    String key = tag + "_json_string";
                    String actualKey = MD5Util.stringToMD5(key);
                    String path = CachePath.getCachePath(context) + File.separator + actualKey;
                    // 转为密文
                    String cache = DES.encrypt(json, actualKey);
                    ToolFile.write(path, cache.getBytes());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return response;
    }

    @Override
    public int priority() {
        return 600;
    }
}

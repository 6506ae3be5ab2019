/*
 * Before the network call, replays a cached answer to the callback. When a callback is attached
 * and tag2 is not empty, it reads a cache file named by the MD5 of the URL plus a suffix and
 * decrypts it with DES using that same name. It then parses the result with Gson into
 * callback.type and delivers it as message 400, which calls onData and then onSuccess. The same
 * request is returned on every path, and any failure here is swallowed.
 */
package app.gateway.interceptor.impl;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jd.jrapp.library.tools.ToolFile;
import com.jd.jrapp.library.tools.security.DES;
import com.jd.jrapp.library.tools.security.MD5Util;

import app.gateway.handler.CallbackHandler;
import app.gateway.handler.GatewayCallback;
import app.gateway.handler.ThreadMode2;
import app.gateway.interceptor.base.BaseRequestInterceptor;
import app.gateway.util.CachePath;

import java.io.File;

/**
 * 读取缓存并投递给回调
 */
public class CacheReadInterceptor extends BaseRequestInterceptor {

    @SuppressWarnings ("all")
    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        try {
            GatewayCallback callback = (GatewayCallback) this.callback;
            if (callback == null) {
                return request;
            }
            // tag2 comes from tag3, which build fills with the URL when tag3 is empty, so it is
            // normally set.
            if (TextUtils.isEmpty(request.tag2)) {
                return request;
            }
            // One MD5 string serves as both the file name and the DES key. Changing the suffix or
            // the URL form makes files written earlier unreadable.
            String md5Name = MD5Util.stringToMD5(request.getUrlString() + "_" + "json_string");
            String cacheDir = CachePath.getCachePath(context);
            String readStr = ToolFile.read(cacheDir + File.separator + md5Name);

            // A missing or empty file delivers nothing, and the request simply continues.
            if (!TextUtils.isEmpty(readStr)) {
                String desJson = DES.decrypt(readStr, md5Name);
                Gson gson = new Gson();
                Object data = gson.fromJson(desJson, callback.type);
                CallbackHandler handler = callback.handler;
                Message message = Message.obtain();
                message.what = 400;
                message.obj = new Object[]{desJson, data};
                if (handler.threadMode == ThreadMode2.WORK_THREAD) {
                    handler.handleMessage(message);
                } else {
                    handler.sendMessage(message);
                }
            }

        } catch (Throwable ignore) {
        }
        return request;
    }

    @Override public int priority() {
        // Priority 100 is the lowest value among these interceptors.
        return 100;
    }
}

/*
 * Hands reallyData to the callback's handler as message 100, then converts it into the Java type
 * the callback declares. JSONObject and JSONArray types are parsed with org.json. Any other type
 * goes through Gson, and the result is stored on the bean with setObject.
 */
package gateway.response.interceptor;

import android.os.Message;

import app.gateway.handler.CallbackHandler;
import app.gateway.handler.GatewayCallback;
import app.gateway.handler.ThreadMode2;
import app.gateway.interceptor.base.FilterInterceptor;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObjectParseInterceptor extends FilterInterceptor {

    @Override
    public GateResponse process(GateResponse response) throws Exception {
        if (response == null) {
            return null;
        }
        String reallyData = response.response.getReallyData();
        GatewayCallback callback = (GatewayCallback) this.callback;
        if (callback != null) {
            CallbackHandler handler = callback.handler;
            Message message = Message.obtain();
            message.what = 100;
            message.obj = reallyData;
            // 工作线程模式下直接处理，否则发送到handler线程
            if (handler.threadMode == ThreadMode2.WORK_THREAD) {
                handler.handleMessage(message);
            } else {
                handler.sendMessage(message);
            }
        }
        // 结果编译 转为java对象
        try {
            Object object = null;
            long s = System.currentTimeMillis();
            if (JSONObject.class.equals(callback.type)) {
                object = new JSONObject(reallyData);
            } else if (JSONArray.class.equals(callback.type)) {
                object = new JSONArray(reallyData);
            } else {
                object = new Gson().fromJson(reallyData, callback.type);
            }
            response.response.setObject(object);
            long e = System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int priority() {
        return 400;
    }
}

/*
 * Turns network Callback events into typed callbacks. onResponse and onFailure are final, and each
 * first offers the event to handleResponse or handleFailure; a subclass returns true from these to
 * take the event over. Otherwise, a GateResponse with result code 0 is posted as message 200
 * (onSuccess), a non-zero code becomes a type 1 result, and a transport failure becomes a type 2
 * result. All of these go through the CallbackHandler created here in MAIN_THREAD mode. The type
 * field tells CacheReadInterceptor what to parse cached JSON into.
 */
package app.gateway.handler;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import gateway.response.interceptor.GateResponse;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Response;

import java.io.IOException;
import java.lang.reflect.Type;

public class GatewayCallback<T> implements Callback {

    public Type type;
    public CallbackHandler handler;

    public Context context;

    @Deprecated
    public GatewayCallback(Class<?> clazz) {
        this.type = clazz;
        this.handler = new CallbackHandler(this, ThreadMode2.MAIN_THREAD);
    }

    public GatewayCallback(Type clazz) {
        this.type = clazz;
        this.handler = new CallbackHandler(this, ThreadMode2.MAIN_THREAD);
    }

    /**
     * 网关结果码为0时投递成功消息，否则投递网关错误
     * @param call
     * @param response
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!handleResponse(call, response)) {
            // A response that is not a GateResponse is dropped without calling any callback.
            if (!(response instanceof GateResponse)) {
                return;
            }

            GateResponse gateResponse = (GateResponse) response;

            int resultCode = gateResponse.response.getResultCode();
            String resultMsg = gateResponse.response.getResultMsg();

            if (resultCode == 0) {// 成功
                CallbackHandler handler = this.handler;
                String msg = gateResponse.response.getResultMsg();
                Object object = gateResponse.response.getObject();
                Message message = Message.obtain();
                message.what = 200;
                // This is the same [code, message, object] layout that case 200 of CallbackHandler
                // unpacks.
                message.obj = new Object[]{resultCode, msg, object};
                if (handler.threadMode == ThreadMode2.WORK_THREAD) {
                    handler.handleMessage(message);
                } else {
                    handler.sendMessage(message);
                }
            } else {// 失败
                String errMsg = "";
                try {
                    // The error text prefers the raw data and falls back to the result message
                    // when that is empty or null. If a getter throws, the text keeps its last
                    // value, which is at worst empty.
                    errMsg = gateResponse.response.getReallyData();
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = gateResponse.response.getResultMsg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Type 1 marks a gateway-level error, so onResult can tell it apart from type 2
                // transport failures.
                handler.postResult(1, resultCode, errMsg, new Exception("gateway error"));
            }
        }
    }

    /**
     * 返回true表示已自行处理响应
     * @param call
     * @param response
     * @return
     */
    public boolean handleResponse(Call call, Response response) {
        // The default false sends every response through the standard path above.
        return false;
    }

    @Override
    public final void onFailure(Call call, int code, String msg, Exception e) {
        if (!handleFailure(call, code, msg, e)) {
            handler.postResult(2, code, msg, e);
        }
    }

    public boolean handleFailure(Call call, int code, String msg, Exception e) {
        // The default false lets every failure reach onResult as type 2.
        return false;
    }

    /**
     * This and the next two methods are no-op hooks for subclasses, called from CallbackHandler.
     */
    public void onData(String data) {
    }

    public void onSuccess(int resultCode, String resultMsg, T data) {
    }

    public void onResult(int type, int resultCode, String resultMsg, Exception e) {
    }

}

/*
 * Parses the raw gateway body into a JRGateWayResponseBean and handles key-related result codes
 * before any data is used. For resultCode 6 or 8 it calls fetchDeviceKey, which blocks on a
 * synchronous key request while GatewayClient is disabled. On success the original request is
 * rebuilt with retry false and enqueued on the shared OkHttp client with the same callback, and
 * this interceptor returns null. Codes 3 and 9, and a key fetch that fails five times, are posted
 * to the callback handler. Any other code produces a new GateResponse whose resultData and
 * reallyData both hold the raw resultData string.
 */
package gateway.response.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.gateway.GatewayClient;
import app.gateway.handler.GatewayCallback;
import app.gateway.handler.KeyUpdateCallback;
import app.gateway.interceptor.base.FilterInterceptor;
import app.gateway.interceptor.impl.EncryptInterceptor;
import app.gateway.interceptor.impl.GatewayRequest;
import app.net.callback.CallCallback;
import app.net.callback.OkHttpCall;
import app.net.callback.OkHttpClientAdapter;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.body.StringBody;

import com.google.gson.Gson;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayResponseBean;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.KeyDeviceParam;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.UpdateKeyResponse;
import com.jd.jrapp.library.common.bean.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;


public class ResponseParseInterceptor extends FilterInterceptor {

    @Override
    public GateResponse process(GateResponse response) throws Exception {
        if (response == null) {
            return null;
        }

        // Trimming removes surrounding whitespace before the body is parsed as JSON.
        String data = response.body.content.trim();
        // 防止服务器返回错误数据格式
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
        } catch (Throwable throwable) {
            // An unparseable body becomes an empty object. resultCode then defaults to 0 and
            // resultData to an empty string, so the response flows on as a success with no data.
            jsonObject = new JSONObject();
        }

        // 第一次解析
        int status = jsonObject.optInt("resultCode", 0);
        int channelEncrypt = jsonObject.optInt("channelEncrypt", 0);
        String message = jsonObject.optString("resultMsg", "");
        GatewayCallback callback = (GatewayCallback) this.callback;
        // The callback receives this interceptor's context before any branch posts a result
        // through its handler.
        callback.context = context;
        // 重新获取key，成功后重发请求
        if (status == 6 || status == 8) {
            boolean success = false;
            // There are up to five attempts, with a 500 ms sleep after each failure. A key fetch
            // that never succeeds therefore blocks this thread for about 2.5 s plus the request
            // times before the failure is posted.
            for (int i = 0; i < 5; i++) {
                // The original request's retry flag is passed through to KeyUpdateCallback.
                success = fetchDeviceKey(((GatewayRequest) response.request).retry);
                if (success) {
                    OkHttpClientAdapter adapter = new OkHttpClientAdapter(context);
                    GatewayRequest gatewayRequest = (GatewayRequest) response.request;
                    GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder(gatewayRequest);
                    // The resent request is not retried again.
                    requestBuilder.retry = false;
                    Request request = requestBuilder.build();
                    // The client is created with a double check under OkHttpClientAdapter.LOCK, so
                    // concurrent callers share one client instance.
                    if (OkHttpClientAdapter.client == null) {
                        synchronized (OkHttpClientAdapter.LOCK) {
                            if (OkHttpClientAdapter.client == null) {
                                OkHttpClientAdapter.client = adapter.createClient();
                            }
                        }
                    }
                    Request.Builder taggedBuilder = request.newBuilder();
                    // The original callback is both tagged on the request and given to
                    // CallCallback, so the resent request reports back to the same caller.
                    taggedBuilder.tag(Callback.class, callback);
                    Request taggedRequest = taggedBuilder.build();
                    okhttp3.Call call = OkHttpClientAdapter.client.newCall(adapter.toOkHttpRequest(taggedRequest));
                    OkHttpCall okHttpCall = new OkHttpCall(call);
                    if (!TextUtils.isEmpty(taggedRequest.tag)) {
                        OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
                    }
                    CallCallback callCallback = new CallCallback(adapter, request, callback, taggedRequest, okHttpCall);
                    call.enqueue(callCallback);
                    // Returning null ends processing of this response; the resent call's result
                    // arrives through CallCallback instead.
                    return null;
                } else {
                    Thread.sleep(500);
                }
            }

            // All five key fetches failed, so the original status and message are reported with no
            // data.
            callback.handler.postResult(1, status, message, null);
            return null;
        }
        if (status == 3) {
            callback.handler.postResult(1, status, message, null);
            return null;
        }

        if (status == 9) {
            callback.handler.postResult(1, status, message, null);
            return null;
        }

        String cipherData = jsonObject.optString("resultData", "");
        JRGateWayResponseBean responseBean = new JRGateWayResponseBean();
        responseBean.setResultCode(status);
        responseBean.setResultMsg(message);
        responseBean.setChannelEncrypt(channelEncrypt);
        responseBean.setResultData(cipherData);
        // Both fields start with the raw resultData, which ChannelDecryptInterceptor and
        // DesDecryptInterceptor read and replace.
        responseBean.setReallyData(cipherData);
        // Building from the incoming response supplies the request, code and message that build()
        // checks.
        GateResponse.ResponseBuilder builder = new GateResponse.ResponseBuilder(response);
        builder.response = responseBean;
        return builder.build();
    }

    /**
     * Requests a new device key synchronously and returns whether KeyUpdateCallback reported
     * success. GatewayClient is disabled during the request. It is re-enabled when no usable HTTP
     * response comes back, and in both KeyUpdateCallback outcomes. The call blocks the calling
     * thread.
     */
    public boolean fetchDeviceKey(boolean retry) {
        String url = null;
        Map<String, Object> params = new HashMap<>();
        String pin = "";
        if (!TextUtils.isEmpty(pin)) {
            params.put("pin", "");
            params.put("accesskey", "");
            DeviceInfo deviceInfo = new DeviceInfo();
            String deviceId = deviceInfo.getDeviceID();
            String appVersion = deviceInfo.getSoftVersion();
            String sysVersion = deviceInfo.getSystemVersion();
            String size = deviceInfo.getScreenWidth() + "X" + deviceInfo.getScreenHeight();

            KeyDeviceParam param = new KeyDeviceParam();
            param.client = "android";
            param.clientVersion = appVersion;
            param.osVersion = sysVersion;
            param.area = "北京";
            param.networkType = "";
            param.screen = size;
            param.uuid = deviceId;

            String jsonParam = new Gson().toJson(param);
            String deviceString = deviceId + "_" + jsonParam;
            params.put("deviceId", deviceString);
            url = "";
        } else {
            url = app.config.ApiUrls.baseUrl + "/base/user/getkey";
        }

        // The device model is sent in every case, alongside any parameters added in the branch
        // above.
        params.put("deviceInfoName", android.os.Build.MODEL);

        GatewayClient.setEnabled(false);

        final AtomicBoolean success = new AtomicBoolean(false);
        Context context = this.context;
        final OkHttpClientAdapter adapter = new OkHttpClientAdapter(context);
        GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder();
        // 重置
        requestBuilder.reset();
        // 去除加密解密
        Map<?, ?> requestInterceptors = requestBuilder.requestInterceptors;
        if (requestInterceptors != null) {
            // Removing EncryptInterceptor means the key request's body does not pass through it.
            requestInterceptors.remove(EncryptInterceptor.class);
        }
        Map<?, ?> responseInterceptors = requestBuilder.responseInterceptors;
        if (responseInterceptors != null) {
            responseInterceptors.remove(DesDecryptInterceptor.class);
        }
        // 添加相关参数
        requestBuilder.params.putAll(params);
        responseInterceptors = requestBuilder.responseInterceptors;
        if (responseInterceptors != null) {
            // Clearing the whole map, after DesDecryptInterceptor was removed above, leaves the
            // key request with no response interceptors.
            responseInterceptors.clear();
        }
        // Posted with the parameters as its JSON body, as BodyJsonInterceptor writes them.
        requestBuilder.urlFromString(url).post(new StringBody(new Gson().toJson(requestBuilder.params)));
        Request request = requestBuilder.build();

        if (OkHttpClientAdapter.client == null) {
            synchronized (OkHttpClientAdapter.LOCK) {
                if (OkHttpClientAdapter.client == null) {
                    OkHttpClientAdapter.client = adapter.createClient();
                }
            }
        }
        Request.Builder taggedBuilder = request.newBuilder();
        // The Callback tag is set to null because the result is consumed here rather than
        // delivered to a caller's callback.
        taggedBuilder.tag(Callback.class, null);
        Request taggedRequest = taggedBuilder.build();
        okhttp3.Call call = OkHttpClientAdapter.client.newCall(adapter.toOkHttpRequest(taggedRequest));
        if (!TextUtils.isEmpty(taggedRequest.tag)) {
            OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
        }

        // 执行网络请求
        Response keyResponse;
        try {
            try {
                // execute() blocks until the key response arrives. A non-2xx response is closed
                // and treated as a failure.
                okhttp3.Response okResponse = call.execute();
                if (okResponse.isSuccessful()) {
                    try {
                        keyResponse = adapter.processResponse(adapter.toResponse(okResponse), null);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        keyResponse = null;
                    }
                } else {
                    okResponse.close();
                    keyResponse = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                keyResponse = null;
            }
        } finally {
            // The tag is removed from pendingUrls whether the call succeeded, failed or threw.
            OkHttpClientAdapter.pendingUrls.remove(taggedRequest.tag);
        }
        if (keyResponse == null) {
            GatewayClient.setEnabled(true);
            return false;
        }

        // The outcome is recorded in an AtomicBoolean because code inside the anonymous class
        // cannot assign a local variable.
        KeyUpdateCallback keyUpdateCallback = new KeyUpdateCallback(context, retry, String.class) {
            @Override
            public void onUpdateFailed() {
                success.set(false);
                GatewayClient.setEnabled(true);
            }

            @Override
            public void onKeyUpdated(UpdateKeyResponse updateKeyResponse) {
                success.set(true);
                GatewayClient.setEnabled(true);
            }
        };
        keyUpdateCallback.handleResponse(null, keyResponse);
        // The flag is read right after handleResponse returns, and it stays false if neither
        // callback ran during that call.
        return success.get();
    }

    @Override
    public int priority() {
        return 100;
    }
}

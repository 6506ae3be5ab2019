/*
 * Posts a JSON string to a URL and reports the outcome through a ResponseCallback. A response
 * counts as success only when its body parses as a JSON object with resultCode 0. An empty body,
 * another code, a parse error, a transport failure or an exception while building the call all go
 * to onFailure. Calls share one static HTTP client, created on first use, and are queued
 * asynchronously.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import app.net.callback.CallCallback;
import app.net.callback.OkHttpCall;
import app.net.callback.OkHttpClientAdapter;
import analysis.common.log.Logger;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.body.StringBody;

import java.io.IOException;

import org.json.JSONObject;


public class JsonRequester implements RequesterMarker {
    public static JsonRequester instance;

    public void sendRequest(Context context, String urlStr, String jsonData, final ResponseCallback callback) {
        try {
            Logger.instance.v("request url qidian:" + urlStr);
            Logger.instance.v("request body qidian:" + jsonData);
            Request.Builder builder = new Request.Builder();
            builder.urlFromString(urlStr);
            StringBody string = new StringBody(jsonData);
            builder.post(string);
            final Callback httpCallback = new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.body == null) {
                            if (callback != null) {
                                callback.onFailure(0, null, 0);
                            }
                            return;
                        }
                        String result = response.body.content;
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject resultJson = new JSONObject(result);
                            // The service's own resultCode is not passed on; failures here report
                            // 0. Example: {"resultCode":0} calls onSuccess(0, json), while
                            // {"resultCode":2}, or a body without resultCode (read as -1), calls
                            // onFailure(0, null, 0).
                            int code = resultJson.optInt("resultCode", -1);
                            if (code == 0) {
                                if (callback != null) {
                                    callback.onSuccess(0, resultJson);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(0, null, 0);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(0, null, 0);
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(0, null, 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, int code, String msg, Exception ex) {
                    if (callback != null) {
                        // Transport failures pass their code as both retCode and errorCode.
                        callback.onFailure(code, ex, code);
                    }
                }
            };
            // Throws for a null context, which the outer catch turns into onFailure(0, e, 0); the
            // adapter is given the application context, not the caller's.
            context = context.getApplicationContext();
            OkHttpClientAdapter httpClient = new OkHttpClientAdapter(context);
            Request request = builder.build();
            // 共享的客户端只创建一次
            if (OkHttpClientAdapter.client == null) {
                synchronized (OkHttpClientAdapter.LOCK) {
                    if (OkHttpClientAdapter.client == null) {
                        OkHttpClientAdapter.client = httpClient.createClient();
                    }
                }
            }
            Request.Builder taggedBuilder = new Request.Builder(request);
            // The tagged copy carries the Callback; CallCallback receives both the untagged
            // request and the tagged one.
            taggedBuilder.tag(Callback.class, httpCallback);
            Request taggedRequest = taggedBuilder.build();
            okhttp3.Call call = OkHttpClientAdapter.client.newCall(httpClient.toOkHttpRequest(taggedRequest));
            OkHttpCall okHttpCall = new OkHttpCall(call);
            // A request with a non-empty tag string is recorded in pendingUrls before it is
            // queued.
            if (!TextUtils.isEmpty(taggedRequest.tag)) {
                OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
            }
            CallCallback callCallback = new CallCallback(httpClient, request, httpCallback, taggedRequest, okHttpCall);
            // enqueue returns at once without waiting for the response.
            call.enqueue(callCallback);
        } catch (Exception e) {
            Logger.instance.e(e, "", "");
            if (callback != null) {
                callback.onFailure(0, e, 0);
            }
        }
    }
}

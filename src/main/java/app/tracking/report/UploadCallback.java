/*
 * Adapts the HTTP library's callback to ResponseCallback. A body whose JSON code field is 0000 is
 * reported as success with status 0; everything else becomes onFailure. That includes a null body,
 * empty content, a missing code (which defaults to -1), unparsable JSON, and any exception thrown
 * by the wrapped callback's own onSuccess, which the catch turns into a failure.
 */
package app.tracking.report;

import android.text.TextUtils;

import app.net.request.ResponseCallback;

import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Response;
import net.jalvovia.core.ResponseBody;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 数据上报
 */
public class UploadCallback implements Callback {

    public final ResponseCallback callback;

    public UploadCallback(ReportHolder host, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, int code, String status, Exception e) {
        if (callback != null) {
            // The library's code is passed as both the first and the last argument.
            callback.onFailure(code, e, code);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            ResponseBody body = response.body;
            if (body == null) {
                if (callback != null) {
                    callback.onFailure(0, null, 0);
                }
                return;
            }
            String result = body.content;
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultObj = new JSONObject(result);
                String code = resultObj.optString("code", "-1");
                if ("0000".equals(code)) {
                    if (callback != null) {
                        callback.onSuccess(0, resultObj);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onFailure(0, null, 0);
                }
            } else {
                if (callback != null) {
                    callback.onFailure(0, null, 0);
                }
            }
        } catch (Exception ignored) {
            if (callback != null) {
                callback.onFailure(0, null, 0);
            }
        }
    }
}

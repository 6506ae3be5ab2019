/*
 * Turns a network callback into a ResponseCallback outcome. A body that parses as a JSON object
 * with resultCode 0 goes to onSuccess; any other reply, any parse error and any transport failure
 * goes to onFailure.
 */
package lib.base.track.core.report;

import android.text.TextUtils;

import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Response;

import org.json.JSONObject;

import java.io.IOException;

import app.net.request.JsonRequester;
import app.net.request.ResponseCallback;

/**
 * Reads a tracking server reply ({"resultCode":0,...} = success) for a ResponseCallback, as
 * JsonRequester.sendRequest does.
 */
public class JsonRequestCallback implements Callback {
    public final JsonRequester requester;
    public final ResponseCallback callback;

    public JsonRequestCallback(JsonRequester requester, ResponseCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // With no callback, the body is neither read nor parsed.
        if (callback == null) return;
        try {
            String result = response.body == null ? null : response.body.content;
            JSONObject json = TextUtils.isEmpty(result) ? null : new JSONObject(result);
            // A missing resultCode counts as -1, which is a failure. optInt also converts strings,
            // so {"resultCode":"0"} succeeds while {"resultCode":1} fails.
            if (json != null && json.optInt("resultCode", -1) == 0) {
                callback.onSuccess(0, json);
            } else {
                callback.onFailure(0, null, 0);
            }
        } catch (Exception e) {
            callback.onFailure(0, null, 0);
        }
    }

    @Override
    public void onFailure(Call call, int code, String msg, Exception ex) {
        // The transport code is passed as both the first and the third argument, with the
        // exception in between.
        if (callback != null) callback.onFailure(code, ex, code);
    }
}

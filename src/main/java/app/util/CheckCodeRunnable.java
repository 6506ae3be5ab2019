/*
 * Closes the loading indicator and turns a verification response into one message for the
 * callback. A top-level code of 0 is success: the callback gets data's msg, or "success" when data
 * is absent. Any other code sends the fixed timeout text instead. The callback's first two
 * arguments are always 0.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

public final class CheckCodeRunnable implements Action {
    public final JSONObject response;
    public final ResultCallback callback;

    public CheckCodeRunnable(JSONObject response, ResultCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 关闭加载提示
        ErrorLogger.dismissLoading();
        if (response.getInteger("code") == 0) {
            JSONObject data = response.getJSONObject("data");
            if (data == null) {
                callback.onValueChanged(0, 0, "success");
            } else {
                callback.onValueChanged(0, 0, data.getString("msg"));
            }
        } else {
            callback.onValueChanged(0, 0, "校验超时，请稍后尝试!");
        }
    }
}

/*
 * Handles the JSON reply to an add-reservation request after hiding the loading indicator. Outer
 * code 0 leads on to the inner data code: 1 notifies the callback and reloads reminders, and any
 * other value shows the server's msg as a toast. Outer code -8 logs the user out. Any other code,
 * or an exception while reading the reply, shows a generic failure toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class AddReservationCallback implements Consumer {
    public final ResultCallback callback;

    public AddReservationCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object o) {
        ResultCallback resultCallback = this.callback;
        JSONObject jsonObject = (JSONObject) o;
        try {
            AppApi.dismissLoading();
            if (jsonObject.getInteger("code").intValue() == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                String msg = data.getString("msg");
                // On success the callback gets two zeros and an empty string. Reminders are reset
                // before they are refreshed.
                if (data.getInteger("code").intValue() == 1) {
                    resultCallback.onValueChanged(0, 0, "");
                    ReminderManager.reset();
                    ReminderManager.refreshReminders();
                    return;
                }
                CommonUtils.showToast(AppApplication.instance, msg);
                return;
            }
            if (-8 == jsonObject.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "添加预约数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "添加预约数据加载失败，请刷新页面");
        }
    }
}

/*
 * Handles the JSON reply to adding a reservation. It first dismisses the loading indicator, then
 * branches on the outer code: 0 goes on to the inner data object, -8 logs the user out with a
 * login-expired toast, and any other value shows a load-failure toast. An exception anywhere
 * inside, such as a missing field, is caught and ends in the same failure toast.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReservationResponseConsumer implements Consumer<JSONObject> {
    public final ResultCallback callback;
    public final String bookingId;

    @Override
    public final void accept(JSONObject response) {
        try {
            ErrorLogger.dismissLoading();
            // getInteger returns an Integer, so a missing code throws on unboxing here, and the
            // catch turns that into the failure toast.
            if (response.getInteger("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                String message = data.getString("msg");
                Integer result = data.getInteger("code");
                // Inner code 1 means success: the callback gets (0, 0, "") and, when a bookingId
                // was given, reminders are reset and refreshed; any other inner code shows the
                // server's msg.
                if (result == 1) {
                    this.callback.onValueChanged(0, 0, "");
                    if (AppUtils.isNotEmptyStr(this.bookingId)) {
                        ReminderManager.reset();
                        ReminderManager.refreshReminders();
                    }
                } else {
                    AppUtils.showToast(AppApplication.instance,message);
                }
            } else if (-8 == response.getInteger("code")) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance,"登录过期，请重新登录");
            } else {
                AppUtils.showToast(AppApplication.instance,"添加预约数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(AppApplication.instance,"添加预约数据加载失败，请刷新页面");
        }
    }

    public ReservationResponseConsumer(ResultCallback callback, String bookingId) {
        this.callback = callback;
        this.bookingId = bookingId;
    }
}

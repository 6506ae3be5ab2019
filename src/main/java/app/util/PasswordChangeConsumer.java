/*
 * Handles the password-change response. It dismisses loading, then calls the callback with an
 * empty string on success, logs the user out on an expired session, or shows a toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consume password changed
 * */
public final class PasswordChangeConsumer implements Consumer {
    public final ResultCallback resultCallback;

    public PasswordChangeConsumer(ResultCallback callback) { this.resultCallback = callback; }

    @Override
    public void accept(Object result) {
        ResultCallback callback = this.resultCallback;
        JSONObject response = (JSONObject) result;
        // Dismissed outside the try, so loading closes even when parsing throws.
        ErrorLogger.dismissLoading();
        try {
            // Success needs outer code 0 and data.code 1; outer 0 with another inner code shows
            // data.msg.
            if (response.getInteger("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code") == 1) callback.onValueChanged(0, 0, "");
                else CommonUtils.showToast(AppApplication.instance, msg);
            } else if (-8 == response.getInteger("code")) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else
                CommonUtils.showToast(AppApplication.instance, "更改密码失败, 请刷新页面");
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "更改密码失败, 请刷新页面");
        }
    }
}

/*
 * Success handler for a user-info JSON response. It closes the loading dialog, and only when the
 * top-level code is 0 and data.code is the string "1" does it parse data.user into a UserBean for
 * the callback.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoConsumer2 implements Consumer {
    public final ResultCallback callback;

    @Override 
    public final void accept(Object object) {
        ResultCallback resultCallback = this.callback;
        JSONObject json = (JSONObject) object;
        try {
            ErrorLogger.dismissLoading();
            // A code of 0 with any other data.code, or any top-level code other than 0 or -8, ends
            // silently with no toast and no callback.
            if (json.getInteger("code").intValue() == 0) {
                if ("1".equals(json.getJSONObject("data").getString("code"))) {
                    resultCallback.onValueChanged(0, 0, CommonUtils.parseJsonObject(json.getJSONObject("data").getString("user"), UserBean.class));
                }
            } else if (-8 == json.getInteger("code").intValue()) {
                // Code -8 logs the user out and shows a login-expired toast.
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            }
        } catch (Exception exception) {
            // A missing field or a parse failure is only printed; the caller is never told.
            exception.printStackTrace();
        }
    }

    public UserInfoConsumer2(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}

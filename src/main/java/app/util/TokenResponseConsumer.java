/*
 * Consumer for a JSON response carrying a token. It first hides the loading indicator, then checks
 * codes at two levels. Outer 0 with inner data.code 1 passes data.token to the callback and, for a
 * logged-in user, also stores it in AppConfig.cache under "token"; other inner codes toast
 * data.msg. Outer -8 logs out with a login-expired toast, and other codes or exceptions show an
 * update-failed toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class TokenResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public TokenResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        JSONObject response = (JSONObject) o;
        // Runs ahead of the try, so the indicator is hidden whichever branch below runs, including
        // when parsing fails.
        AppApi.dismissLoading();
        try {
            if (response.getInteger("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code") == 1) {
                    String token = data.getString("token");
                    // The callback gets the token even when the user is not logged in; only the
                    // cached copy depends on login.
                    if (AppApplication.instance.isLoggedIn()) {
                        AppConfig.cache.encode("token", token);
                    }
                    callback.onValueChanged(0, 0, token);
                } else {
                    CommonUtils.showToast(AppApplication.instance, msg);
                }
            } else if (-8 == response.getInteger("code")) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "更改信息失败, 请刷新页面");
        }
    }
}

/*
 * Handles a login failure message: it logs it, removes the cached user, user id and login flag
 * from MMKV, shows the message as a toast on the top activity and tells the callback false.
 */
package app.util;

import android.util.Log;

import com.jd.jt2.AppApplication;
import com.tencent.mmkv.MMKV;

import java.util.function.Consumer;

public final class LoginErrorHandler implements Consumer {
    public final Consumer callback;

    public LoginErrorHandler(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object errorMsg) {
        Consumer<Boolean> callback = this.callback;
        Log.e(LoginState.TAG, "登录错误信息：" + ((String) errorMsg));
        MMKV mmkv = AppConfig.cache;
        mmkv.remove("user");
        mmkv.remove("system_user_id");
        mmkv.remove("user_is_login");
        CommonUtils.showToast(AppApplication.getTopActivity(), (String) errorMsg);
        callback.accept(Boolean.FALSE);
    }
}

/*
 * Rx error consumer that logs the throwable and clears the stored user, user id and login flag
 * from the key-value cache. It then shows the error message on the top activity and reports false
 * to the wrapped consumer.
 */
package app.util;

import app.util2.AppUtils;

import android.util.Log;

import com.jd.jt2.AppApplication;
import com.tencent.mmkv.MMKV;

import java.util.function.Consumer;

public final class LogoutOnErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final Consumer consumer;

    public LogoutOnErrorHandler(Consumer consumer2) {
        this.consumer = consumer2;
    }

    @Override
    public final void accept(Object obj) {
        Consumer consumer2 = this.consumer;
        Throwable throwable = (Throwable) obj;
        Log.e(LoginHelper.TAG, throwable.getMessage(), throwable);
        MMKV mmkv = KeyValueStore.cache;
        mmkv.remove("user");
        mmkv.remove("system_user_id");
        mmkv.remove("user_is_login");
        AppUtils.showToast(AppApplication.getTopActivity(), throwable.getMessage());
        consumer2.accept(false);
    }
}

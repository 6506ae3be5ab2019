/*
 * Shared RxJava error handler for a password change that hides the loading indicator through
 * ErrorLogger.dismissLoading, then shows a toast saying the change failed and asking for a
 * refresh, whatever the error.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class PasswordErrorConsumer implements Consumer {

    public static final PasswordErrorConsumer INSTANCE = new PasswordErrorConsumer();

    @Override
    public final void accept(final Object obj) {
        ErrorLogger.dismissLoading();
        Throwable throwable = (Throwable) obj;
        AppUtils.showToast(AppApplication.instance, "更改密码失败, 请刷新页面");
    }

}

/*
 * Handles an error from the captcha request stream by logging the throwable under the model's tag
 * and reporting false. In this flow, that makes CaptchaResultConsumer clear the sending flag and
 * show the failure toast.
 */
package app.login.phone;

import android.util.Log;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;

import java.util.function.Consumer;

public final class LoginErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final LoginByPhoneModel model;
    public final Consumer<Boolean> callback;

    public LoginErrorConsumer(LoginByPhoneModel model, Consumer<Boolean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(this.model.tag, throwable.getMessage(), throwable);
        this.callback.accept(false);
    }
}

/*
 * Receives the Boolean outcome of a login request and always forwards it to callback. On failure,
 * it also asks the model to show a verify code for the username, passing retryCallback along. A
 * null result fails when it is unboxed in the check.
 */
package app.login.password;

import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;

import java.util.function.Consumer;

public final class LoginResultConsumer implements Consumer {
    public final LoginByPasswordModel model;
    public final Consumer callback;
    public final String username;
    public final Consumer retryCallback;

    public LoginResultConsumer(LoginByPasswordModel model, Consumer callback, String username, Consumer retryCallback) {
        this.model = model;
        this.callback = callback;
        this.username = username;
        this.retryCallback = retryCallback;
    }

    @Override
    public final void accept(Object result) {
        Boolean success = (Boolean) result;
        callback.accept(success);
        if (!success) {
            model.showVerifyCode(username, retryCallback);
        }
    }
}

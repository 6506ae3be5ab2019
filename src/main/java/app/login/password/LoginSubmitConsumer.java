/*
 * Starts a password login for the presenter passed in as the argument. It builds a success handler
 * for the view and a callback that loads a captcha image into the view. It then runs
 * LoginRequestConsumer only if the presenter has a model, so with a null model the call does
 * nothing.
 */
package app.login.password;

import java.util.Optional;
import java.util.function.Consumer;

public final class LoginSubmitConsumer implements java.util.function.Consumer {
    public final LoginPasswordView view;
    public final String username;
    public final String password;
    public final String verifyCode;

    public LoginSubmitConsumer(LoginPasswordView view, String username, String password, String verifyCode) {
        this.view = view;
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    @Override
    public final void accept(Object presenterObj) {
        PasswordLoginBase presenter = (PasswordLoginBase) presenterObj;
        LoginSuccessConsumer successConsumer = new LoginSuccessConsumer(view);
        Consumer<String> captchaCallback = image -> view.loadPicCode(image);
        Optional.ofNullable(presenter.model).ifPresent(new LoginRequestConsumer(presenter, username, password, verifyCode, successConsumer, captchaCallback));
    }
}

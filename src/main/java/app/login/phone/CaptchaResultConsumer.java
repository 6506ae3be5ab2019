/*
 * Receives the outcome of a captcha send request and shows a success or failure toast; on success
 * it also starts the resend countdown on the code button.
 */
package app.login.phone;

import app.util.CommonUtils;

import java.util.function.Consumer;

public final class CaptchaResultConsumer implements Consumer<Boolean> {
    public final LoginPhoneView view;

    public CaptchaResultConsumer(LoginPhoneView view) {
        this.view = view;
    }

    @Override
    public final void accept(Boolean sent) {
        LoginPhoneView view = this.view;
        // Cleared on both outcomes, because onClick refuses new captcha requests while this flag
        // is true.
        view.captchaSending = false;

        if (sent) {
            view.countDownTimer.start();
            CommonUtils.showToast(view.getContext(), "验证码已发送");
        } else {
            CommonUtils.showToast(view.getContext(), "验证码发送失败");
        }
    }
}

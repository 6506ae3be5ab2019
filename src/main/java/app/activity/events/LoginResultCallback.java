/*
 * Receives a captcha code string, writes it into the login screen's code field, then posts message
 * 0 to the activity's countdown handler; what and arg1 are not read.
 */
package app.activity.events;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.LoginActivity;

public final class LoginResultCallback implements ResultCallback {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int what, int arg1, Object obj) {
        String captchaCode = (String) obj;
        activity.codeEditText.setText(captchaCode);
        activity.countdownHandler.sendEmptyMessage(0);
    }
}

/*
 * Handles the Boolean login outcome for the password view. The progress bar is hidden in either
 * case, and only a true result calls finishActivitiesUntilLogin.
 */
package app.login.password;

import android.view.View;

import com.jd.jt2.AppApplication;

import java.util.function.Consumer;

public final class LoginSuccessConsumer implements java.util.function.Consumer {
    public final LoginPasswordView view;

    public LoginSuccessConsumer(LoginPasswordView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object result) {
        Boolean success = (Boolean) result;
        view.progressBar.setVisibility(View.GONE);
        if (success) {
            AppApplication.finishActivitiesUntilLogin();
        }
    }
}

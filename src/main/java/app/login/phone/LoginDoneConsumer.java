/*
 * Ends a login attempt by hiding the progress bar and clearing the busy flag so the login button
 * works again; on success it posts message 1500 to the view's handler.
 */
package app.login.phone;

import android.os.Message;
import android.view.View;

import java.util.function.Consumer;

public final class LoginDoneConsumer implements Consumer<Boolean> {
    public final LoginPhoneView view;

    public LoginDoneConsumer(LoginPhoneView view) {
        this.view = view;
    }

    @Override
    public final void accept(Boolean success) {
        LoginPhoneView view = this.view;
        view.progressBar.setVisibility(View.GONE);
        view.loginBusy = false;
        if (success) {
            Message obtain = Message.obtain();
            obtain.what = 1500;
            view.handler.sendMessage(obtain);
        }
    }
}

/*
 * Relays input validity to the password view by storing it in phoneFilled, then refreshes the
 * login button with the current agreed and picCodeFilled flags.
 */
package app.login.password;

import app.util.EditTextWatcher;

public final class LoginValidityListener implements EditTextWatcher.OnValidityListener {
    public final LoginPasswordView view;

    public LoginValidityListener(LoginPasswordView view) {
        this.view = view;
    }

    @Override
    public final void onValidityChanged(boolean valid) {
        view.phoneFilled = valid;
        view.updateLoginButton(valid, view.agreed, view.picCodeFilled);
    }
}

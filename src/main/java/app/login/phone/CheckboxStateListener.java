/*
 * Forwards the input watcher's validity changes to the login view, caching the result so checkbox
 * toggles can recompute the login button with it.
 */
package app.login.phone;

import app.util.EditTextWatcher;

public class CheckboxStateListener implements EditTextWatcher.OnValidityListener {
    public final LoginPhoneView view;

    public CheckboxStateListener(LoginPhoneView view) {
        this.view = view;
    }

    @Override
    public void onValidityChanged(boolean editValid) {
        this.view.inputValid = editValid;
        this.view.updateLoginButton(editValid, this.view.agreementChecked);
    }
}

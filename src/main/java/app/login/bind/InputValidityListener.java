/*
 * Relays input-validity changes to the binding view, storing the flag and refreshing the login
 * button with the current agreement state.
 */
package app.login.bind;

import app.util.EditTextWatcher;

public class InputValidityListener implements EditTextWatcher.OnValidityListener {

    public final BindPhoneView view;

    public InputValidityListener(BindPhoneView view) {
        this.view = view;
    }

    @Override
    public void onValidityChanged(boolean valid) {
        view.inputsValid = valid;
        view.updateLoginButton(valid, view.agreementChecked);
    }

}

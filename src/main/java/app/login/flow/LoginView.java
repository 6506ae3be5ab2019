/*
 * Callbacks the login and registration consumers use to report a token or to ask for verification.
 */
package app.login.flow;

import app.mvp.BaseView;

public interface LoginView extends BaseView {

    void onLoginSucceeded(String token, String message);

    void onVerificationRequired(String account);
}

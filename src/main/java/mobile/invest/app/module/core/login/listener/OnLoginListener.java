package mobile.invest.app.module.core.login.listener;

/**
 * Runs once the user is logged in (AppHelper.runAfterLogin).
 */
public interface OnLoginListener {
    void onLoginSuccess();
}

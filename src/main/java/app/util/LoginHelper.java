package app.util;

import com.jd.jt2.lib.model.NetModel;

import java.util.function.Consumer;

/**
 * Another name for LoginState, under which the screens reach it.
 */
public class LoginHelper extends LoginState {

    /** Sends a login request and stores the session as LoginState.requestWithCallback does. */
    public static void login(NetModel.RequestModel requestModel, Consumer<Boolean> callback) {
        requestWithCallback(requestModel, callback);
    }

    /** Runs the callback at once for a logged-in user; otherwise opens the login screen. */
    public static void checkLogin(android.content.Context context,
                                  mobile.invest.app.module.core.login.listener.OnLoginListener callback) {
        kit.tools.AppHelper.runAfterLogin(context, callback);
    }
}

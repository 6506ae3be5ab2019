package kit.tools;

import android.content.Context;

import app.util2.DeviceInfo2;

import com.jd.jt2.AppApplication;

import mobile.invest.app.module.core.login.listener.OnLoginListener;

/**
 * Login gate and app details for the community pages.
 */
public class AppHelper {

    /**
     * Runs the listener at once for a signed-in user; otherwise opens the login screen.
     */
    public static void runAfterLogin(Context context, OnLoginListener listener) {
        if (AppApplication.instance.requireLogin(context)) {
            listener.onLoginSuccess();
        }
    }

    public static String getChannel(Context context) {
        return DeviceInfo2.getInstance(context).getChannel();
    }
}

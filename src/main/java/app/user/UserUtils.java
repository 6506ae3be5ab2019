/*
 * Reads the current user's identity. getJrPin asks the jump service through the app context,
 * getUserId copies the shared user info into a lazily created UserHolder and extracts the id, and
 * isLogin delegates to the login helper.
 */
package app.user;

import android.content.Context;

import app.util2.AppUtils;
import app.util2.ThreadPoolManager;

import app.prefs.StockUtils2;

public class UserUtils {

    public static final int initialValue;

    static {
        initialValue = 0;

        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                int value = initialValue;
            }
        });
    }

    public static String getJrPin() {
        // An empty string is returned when either the jump service or the app context is not yet
        // set.
        if (StockUtils2.jumpService != null && AppUtils.appContext != null) {
            return StockUtils2.jumpService.getJrPin(AppUtils.appContext);
        }
        return "";
    }

    public static String getUserId() {
        // Double-checked locking creates the holder exactly once.
        if (null == UserHolder.instance) {
            synchronized (UserHolder.class) {
                if (null == UserHolder.instance) {
                    UserHolder.instance = new UserHolder();
                }
            }
        }
        Context context = AppUtils.appContext;
        // The shared user info is copied on every call, so the holder always reflects the latest
        // value of StockUtils2.userInfo.
        UserHolder.instance.userInfo = StockUtils2.userInfo;
        // Returns an empty string, never null, when the info, its data or its userId is missing.
        return null == UserHolder.instance.userInfo || null == UserHolder.instance.userInfo.data
                || null == UserHolder.instance.userInfo.data.userId ? ""
                : UserHolder.instance.userInfo.data.userId;
    }

    public static boolean isLogin() {
        return app.util.LoginHelper.isLoggedIn();
    }
}

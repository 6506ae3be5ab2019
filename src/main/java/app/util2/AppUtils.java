/*
 * Holds app-wide static state (the application context, a foreground flag and two maps) and
 * helpers built on it. isContextValid checks a context, and the first time it sees a non-null one
 * it stores that context's application context in appContext. getStatusBarHeight and CrashHandler
 * read appContext, so it stays null until some caller passes a context through isContextValid.
 * Other helpers report the main thread, foreground state and status bar height, and pass share,
 * feature and logout requests on to other classes.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;

import app.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * app相关工具类
 */
public class AppUtils extends CommonUtils {
    public static Context appContext;//全局上下文
    public static HashMap<String, Boolean> dialogFlags;
    public static HashMap<String, Long> clickTimes = new HashMap<>();
    public static boolean foreground;//是否在前台显示
    public static boolean contextChecked;

    public static boolean isContextValid(final Context context) {
        return isContextValid(context, false);
    }

    /**
     * turn为true时，非Activity的上下文视为无效
     *
     * @param context 上下文
     * @param turn    是否要求为Activity
     * @return 是否有效
     */
    public static boolean isContextValid(final Context context, boolean turn) {
        // Results: an Application context gives true with turn false and false with turn true; a
        // destroyed or finishing Activity gives false either way.
        boolean canUse = false;
        if (context == null) {
            canUse = false;
        } else if (context instanceof Activity) {
            // Only the first context seen is kept; later ones never replace appContext.
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                canUse = false;
            } else if (activity.isFinishing()) {
                canUse = false;
            } else {
                canUse = true;
            }
        } else {
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            if (!turn) {
                canUse = true;
            }
        }

        return canUse;
    }

    //*****************************获得状态栏高度*****************************

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (appContext != null) {
            Resources res = appContext.getResources();
            // Looks up the framework dimension status_bar_height by name; an id of 0 means not
            // found, so the height stays 0, as it does when appContext is unset.
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = res.getDimensionPixelSize(id);
            }
        }
        return statusBarHeight;
    }

    //*****************************是否在主线程执行*****************************

    public static boolean isMainThread() {
        // Compares thread ids, so the answer is true only on the thread that owns the main Looper.
        return (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId());
    }

    //*****************************判断当前APP是否在前台*****************************

    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // The first process whose name equals the package name decides and records the answer in
        // foreground; if none matches, foreground is left unchanged and the result is false.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(packageName)) {
                    // Importance must be exactly IMPORTANCE_FOREGROUND; any other level, such as
                    // visible, counts as background.
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        foreground = true;
                        return true;
                    } else {
                        foreground = false;
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same as isContextValid(activity, true): a null, destroyed or finishing activity gives false.
     */
    public static boolean isAvailable(Activity activity) {
        return isContextValid(activity, true);
    }

    public static int getColor(Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    /** Hands on the picture kept for the next share (null drops it). */
    public static void prepareAction(android.graphics.Bitmap bitmap) {
        app.util.StockSubscriptionHelper.pendingBitmap = bitmap;
    }

    /** Trade and account features come from the JR app, which this app does not contain. */
    public static void onFeatureRequested(Context context) {
        showToast(context, "该功能暂未开放");
    }

    /** Ends the stock pages' login: their user and the host's session. */
    public static void clearLoginState(Context context) {
        // Drops the locally held user first, then lets StockUtils run its logout with the context.
        app.prefs.StockUtils2.userInfo = null;
        com.selroza.stock.utils.StockUtils.onLoginOut(context);
    }
}

/*
 * Runnable that binds one activity's window. It publishes the activity reference to ViewBinder's
 * shared static field. If the window already has a decor view, it registers a layout listener on
 * that view and wraps the click listeners of the whole tree. Any failure, including a cleared
 * activity reference, is caught and logged.
 */
package app.tracking.click;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import analysis.common.log.Logger;

import java.lang.ref.WeakReference;

/**
 * 绑定 Activity 的 DecorView 及其子 View
 */
public class DecorViewBinder implements Runnable{

    public final ViewBinder host;
    public final WeakReference activityRef;

    public DecorViewBinder(ViewBinder host, WeakReference activityRef) {
        this.host = host;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        try {
            // Must come before both calls, because the listener created in addGlobalListener and
            // trackView both read this static field.
            ViewBinder.activityRef = activityRef;
            Window window = ((Activity) activityRef.get()).getWindow();
            View decordView = window.peekDecorView();
            if (decordView != null) {
                host.addGlobalListener(decordView, host.callback);
                ViewBinder.bindClickListeners(host.callback, decordView);
            }
        } catch (Throwable throwable) {
            Logger.instance.e(throwable,"bind view error");
        }
    }

}

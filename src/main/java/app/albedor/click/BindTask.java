package app.albedor.click;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.tracking.click.ViewBinder;

/**
 * Hooks the click tracking into an activity's views, later on the binder's handler; does nothing
 * once the activity is gone.
 */
public final class BindTask implements Runnable {
    public final ViewBinder binder;
    public final WeakReference<Activity> activityRef;

    public BindTask(ViewBinder binder, WeakReference<Activity> activityRef) {
        this.binder = binder;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        Activity activity = activityRef.get();
        if (activity == null || activity.getWindow() == null) return;
        ViewBinder.bindClickListeners(binder.callback, activity.getWindow().getDecorView());
    }
}

/*
 * Tracks activity lifecycles on top of PageLifecycleTracker to keep a list of live activities,
 * detect moves between foreground and background, and close page timing reports. Each created
 * activity is appended to a static list that the static lookup methods read, and it is removed
 * when destroyed. A pause ends the paused page's timing. A stop with no current activity counts as
 * going to the background and notifies each registered BackgroundListener. The next resume with no
 * paused activity pending counts as a return, and after 30 seconds or more away it resets the
 * visit counters.
 */
package analysis.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.analytics.tracking.ReportTracker;
import app.device.net.DeviceIdUtil;
import app.albedor.PageLifecycleTracker;
import app.tracking.click.BindCallback;
import analysis.common.log.Logger;
import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.QiDianPageReport;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ActivityLifecycleTracker extends PageLifecycleTracker {

    /**
     * Static and replaced by every constructor call, so the static methods read the list of the
     * most recently built tracker; it is ordered by creation, oldest first.
     */
    public static LinkedList<Activity> activityStack;
    public Activity currentActivity;
    /**
     * Holds activities added on pause and removed on resume or stop. It is empty only when no
     * activity is paused without having resumed or stopped since, and onActivityResumed uses that
     * to tell a return from the background apart from a move between activities.
     */
    public LinkedList<Activity> resumedActivities;
    /**
     * Epoch milliseconds of the last move to the background. It stays 0 until the first one, which
     * keeps the first launch from counting as a return.
     */
    public long lastBackgroundTime;
    public List<BackgroundListener> listeners = new ArrayList<>();

    /**
     * Registers the shared BackgroundReporter, so each move to the background ends page timing and
     * forces an upload.
     */
    public ActivityLifecycleTracker(Handler handler, BindCallback config) {
        super(handler, config);

        activityStack = new LinkedList<Activity>();
        resumedActivities = new LinkedList<>();
        BackgroundReporter backgroundReporter = BackgroundReporter.SingletonHolder.instance;
        if(!listeners.contains(backgroundReporter)) {
            listeners.add(backgroundReporter);
        }
    }

    /**
     * Returns the class name of the newest live activity, or an empty string when none is tracked
     * or the lookup throws.
     */
    public static String getCurrentPageName() {
        String name = "";
        try {
            if (activityStack != null && activityStack.size() > 0) {
                return ReportTracker.getActivityClassName(activityStack.getLast());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return name;
    }

    /**
     * Scans from the oldest activity and returns the first whose decor view is VISIBLE, so with
     * two visible activities the earlier-created one is returned; returns null when none is
     * visible or the scan throws.
     */
    public static Activity getVisibleActivity() {
        try {
            if (activityStack != null && activityStack.size() > 0) {
                for (int i = 0; i < activityStack.size(); i++) {
                    if (activityStack.get(i) == null) {
                        continue;
                    }
                    View view = activityStack.get(i).getWindow().getDecorView();
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        return activityStack.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public synchronized static void setDecorViewTag(Activity v, int key, Object tag) {
        try {
            // With no activity given, tags the decor view of the first visible activity, in the
            // same order getVisibleActivity uses; with one given, tags it only if its decor view
            // is visible.
            if (v == null && activityStack != null && activityStack.size() > 0) {
                for (int i = 0; i < activityStack.size(); i++) {
                    if (activityStack.get(i) == null) {
                        continue;
                    }
                    View view = activityStack.get(i).getWindow().getDecorView();
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        view.setTag(key, tag);
                        break;
                    }
                }
            } else {
                if (v == null) {
                    return;
                }
                View view = v.getWindow().getDecorView();
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    view.setTag(key, tag);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        if (activityStack != null) {
            activityStack.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        activityStack.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        if (currentActivity == activity) {
            currentActivity = null;
        }
        // Marks the activity as paused. If another activity resumes before this one stops, the
        // list is non-empty, so that resume is not taken as a return from the background.
        resumedActivities.add(activity);
        if (activity == null) {
            return;
        }
        try {
            String pageName = ReportTracker.getPageName(activity, true);
            // Pages whose name contains WebFragment get message 1 sent to the page script and
            // report their time as a WEB page with the current timestamp; other pages are exited
            // and timed by name. Both paths use event code 1.
            if (!TextUtils.isEmpty(pageName) && pageName.lastIndexOf("WebFragment") != -1) {
                JsBridge.SingletonHolder.instance.sendToJs("1", false);
            }
            if (pageName.lastIndexOf("WebFragment") != -1) {
                QiDianPageReport.getInstance().reportPageTimeData(activity, 1, "WEB", DeviceIdUtil.currentTimestamp());
            } else {
                QiDianPageReport.getInstance().exitPage(activity, 1);
                QiDianPageReport.getInstance().reportPageTimeData(
                        activity, 1, pageName);
            }
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Resets the page time tag to an empty string once the report is made.
                decorView.setTag(R.id.qidian_page_time, "");
            }
        } catch (Exception ex) {
            // If any step throws, the stored enter time for this activity is dropped instead.
            QiDianPageReport.getInstance().clearPageEnterTime(activity);
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // No paused activity pending means the app is coming back to the foreground. With
        // lastBackgroundTime at 100000, a resume at 125000 changes nothing (25000 < 30000). A
        // resume at 140000 adds an access, resets the sequence and the qd_fsc cache value, and
        // clears ReportTracker.enabled.
        if (resumedActivities.size() == 0) {
            Logger.instance.v("----APP进入前台");
            long time = System.currentTimeMillis();
            if((time - this.lastBackgroundTime) >= 30 * 1000 && this.lastBackgroundTime > 0) {
                QiDianPageReport.getInstance().accessCountPlus(activity);
                QiDianPageReport.sCurrentAccessSequence = 0;
                QiDianPageReport.initPvAccessSequence();
                ReportTracker.setCachedValue("qd_fsc", "");
                ReportTracker.enabled = false;
                Logger.instance.v("----APP进入前台 切后台超过30s");
            }
        } else {
            // A move between activities; removes this activity in case it was itself paused and
            // resumed without stopping.
            resumedActivities.remove(activity);
        }
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        super.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
        resumedActivities.remove(activity);
        // When A stops after B has resumed, currentActivity is still B, so only a stop with
        // nothing resumed since counts as going to the background; the stopped activity is passed
        // to each listener.
        if (currentActivity == null) {//到后台
            lastBackgroundTime = System.currentTimeMillis();
            Logger.instance.v("----APP进入后台");
            if(listeners != null && listeners.size() > 0) {
                for (BackgroundListener one : listeners) {
                    one.onBackground(activity);
                }
            }
        }
    }

    /**
     * Called with the just-stopped activity each time the app goes to the background.
     */
    public interface BackgroundListener {
        void onBackground(Activity activity);
    }
}

/*
 * Wraps a View.OnClickListener so that each click is reported through ReportTracker after the
 * original listener runs, with an optional 500 ms repeat-click throttle. When BurryViewManager's
 * visual mode is enabled, the click is diverted instead: it captures a screenshot of the view and
 * opens VisualBurryActivity with the view's key, and neither the delegate nor reporting runs.
 * Otherwise it updates the cached "qd_fsc", "qd_rec" and "qd_pre_rec" values and tags the view
 * before sending the click report. lastClickTime is per-instance state shared by all clicks on the
 * same tracker.
 */
package app.analytics.tracking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import analysis.common.log.Logger;
import app.visual.BurryViewManager;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.Contants;
import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * view点击埋点
 */
public class ClickTracker implements View.OnClickListener {

    public final View.OnClickListener clickListener;

    /**
     * The elapsedRealtime of the last click that passed the throttle. Rejected clicks leave it
     * unchanged.
     */
    public long lastClickTime;

    public boolean throttleEnabled = false;


    /**
     * No delegate and no throttle, so clicks are only reported.
     */
    public ClickTracker() {
        this(null, false);
    }

    public ClickTracker(View.OnClickListener clickListener, boolean throttleEnabled) {
        // Unwraps nested ClickTrackers so the stored delegate is never a tracker and a click is
        // not reported twice.
        View.OnClickListener wrappedOnClickListener = clickListener;
        while (wrappedOnClickListener instanceof ClickTracker) {
            wrappedOnClickListener = ((ClickTracker) wrappedOnClickListener).clickListener;
        }
        this.clickListener = wrappedOnClickListener;
        this.throttleEnabled = throttleEnabled;
    }

    @Override
    public void onClick(View view) {
        ReportTracker.SingletonHolder.INSTANCE
                .setCurrentView(view);//缓存当前点击view
        Logger.v("-----qidian onclick:" + view.getClass().getName());

        //可视化埋点
        if (BurryViewManager.BurryViewManagerHolder.instance.enabled) {
            if (BurryViewManager.BurryViewManagerHolder.instance.enabled) {
                view.buildDrawingCache();
                BurryViewManager.screenshot = view.getDrawingCache();
                Context context = view.getContext();
                Intent intent = new Intent(context, VisualBurryActivity.class);
                String viewKey = ReportTracker.buildViewKey(view);
                intent.putExtra("VIEW_PATH_ID", viewKey);
                // NEW_TASK is set because the view's context need not be an Activity, and Android
                // requires this flag when starting an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("IS_PV", false);
                context.startActivity(intent);
            }
            // In visual mode the click is consumed here.
            return;
        }

        long curClickTime = SystemClock.elapsedRealtime();
        long start = curClickTime;
        if (throttleEnabled) {
            // 500ms内的重复点击不处理
            if ((curClickTime - lastClickTime) < 500L) {
                return;
            }
        }
        lastClickTime = curClickTime;
        if (clickListener != null) {
            clickListener.onClick(view);
        }

        try {
            // qd_fsc is set only while it is empty and tracking is enabled. As a result, only that
            // first click has its view tagged qidian_fsc_view until the cached value is cleared.
            String fscVal = ReportTracker.getCachedValue("qd_fsc");
            if (TextUtils.isEmpty(fscVal)
                    && ReportTracker.SingletonHolder.INSTANCE.isEnabled()) {
                ReportTracker.setCachedValue("qd_fsc", "qd_fsc_default_value");
                synchronized (this) {
                    view.setTag(R.id.qidian_fsc_view, true);
                }
            }

            // Every click that gets this far is tagged qidian_rec_view. The previous non-empty
            // qd_rec is then moved into qd_pre_rec, and qd_rec is reset.
            synchronized (this) {
                view.setTag(R.id.qidian_rec_view, true);
            }
            //保存上次rec
            try {
                if (ReportTracker.SingletonHolder.INSTANCE.isEnabled()) {
                    String recVal = ReportTracker.getCachedValue("qd_rec");
                    if (!TextUtils.isEmpty(recVal)) {
                        ReportTracker.setCachedValue("qd_pre_rec", recVal);
                    }
                    ReportTracker.setCachedValue("qd_rec", "qd_pre_rec_default_value");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // A failure in the cache handling is only printed, and the click report below is still
            // sent.
            e.printStackTrace();
        }

        long time = System.currentTimeMillis();
        ReportTracker.SingletonHolder.INSTANCE
                .reportClick("", Contants.EVENT_TYPE_ONCLICK, view);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
    }


}

/*
 * Wraps a View.OnLongClickListener so that each long press is reported through ReportTracker
 * before the original listener runs. The constructor unwraps nested LongClickTrackers, so the
 * delegate is never a tracker itself.
 */
package app.analytics.tracking;

import android.os.SystemClock;
import android.view.View;

import analysis.common.log.Logger;

import com.jd.jr.autodata.qidian.Contants;

/**
 * view长按事件埋点
 */
public class LongClickTracker implements View.OnLongClickListener {

    public final View.OnLongClickListener longClickListener;

    public LongClickTracker() {
        this(null);
    }

    public LongClickTracker(View.OnLongClickListener longClickListener) {
        View.OnLongClickListener wrappedOnLongClickListener = longClickListener;
        while (wrappedOnLongClickListener instanceof LongClickTracker) {
            wrappedOnLongClickListener = ((LongClickTracker) wrappedOnLongClickListener).longClickListener;
        }
        this.longClickListener = wrappedOnLongClickListener;
    }

    @Override
    public boolean onLongClick(View view) {
        long start = SystemClock.elapsedRealtime();
        ReportTracker.SingletonHolder.INSTANCE.reportClick("", Contants.EVENT_TYPE_LONG_CLICK, view);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
        // Returns false when there is no delegate, leaving the long press unconsumed.
        return this.longClickListener != null && this.longClickListener.onLongClick(view);
    }
}

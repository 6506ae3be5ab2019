/*
 * Reports a cancelled share. It clears ShareActivity's restartedFromShare flag, then posts
 * RESULT_CANCELED with no data intent.
 */
package app.activity.events;

import android.app.Activity;

import com.jd.jt2.app.activities.ShareActivity;

public final class ShareRunnable implements Runnable {
    public final ShareActivity activity;

    public ShareRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.restartedFromShare = false;
        activity.postResult(Activity.RESULT_CANCELED, null);
    }
}

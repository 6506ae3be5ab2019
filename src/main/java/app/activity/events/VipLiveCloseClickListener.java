/*
 * Closes the VIP live list screen whenever the attached view is clicked, by finishing the activity
 * it was built with.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.VipLiveListActivity;

public final class VipLiveCloseClickListener implements View.OnClickListener {
    public final VipLiveListActivity activity;

    public VipLiveCloseClickListener(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

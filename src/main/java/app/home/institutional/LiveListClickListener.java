/*
 * Click handler for the live section's more button: it opens OrgLiveListActivity from the
 * fragment's host activity through StringHelper.openActivity.
 */
package app.home.institutional;

import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.OrgLiveListActivity;

public final class LiveListClickListener implements  View.OnClickListener {

    public final InstitutionalFragment fragment;

    public LiveListClickListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StringHelper.openActivity(fragment.hostActivity, OrgLiveListActivity.class);
    }
}

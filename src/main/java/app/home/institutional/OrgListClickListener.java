/*
 * Click handler for the institution list button: it opens OrgListActivity from the fragment's host
 * activity through StringHelper.openActivity.
 */
package app.home.institutional;

import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.OrgListActivity;

public final class OrgListClickListener implements  View.OnClickListener {

    public final InstitutionalFragment fragment;

    public OrgListClickListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StringHelper.openActivity(fragment.hostActivity, OrgListActivity.class);
    }
}

/*
 * On click, asks StringHelper.launchWithExtra to start LivePlayBackActivity from the owner's
 * context, with the owner's orgCode under the extra key "orgCode".
 */
package app.institutional.detail;

import android.content.Context;
import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.LivePlayBackActivity;

/**
 * Opens the live playback page for the organization.
 */
public final class LivePlaybackClickListener implements View.OnClickListener {
    public final InstitutionalDetailView owner;

    public LivePlaybackClickListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        InstitutionalDetailView owner = this.owner;
        Context context = owner.context;
        // orgCode is read when the click happens, so the value passed is the one current at that
        // moment.
        String orgCode = owner.orgCode;
        StringHelper.launchWithExtra(context, LivePlayBackActivity.class, "orgCode", orgCode);
    }
}

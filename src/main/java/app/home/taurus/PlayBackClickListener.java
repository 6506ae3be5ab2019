/*
 * Opens the live playback screen through StringHelper.openActivity with the fragment's activity;
 * the tapped view is not consulted.
 */
package app.home.taurus;

import android.app.Activity;
import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.LivePlayBackActivity;

public final class PlayBackClickListener implements View.OnClickListener {
    public final DalmeVikFragment fragment;

    @Override
    public final void onClick(View v) {
        // The activity is read when the tap happens, not when the listener is built.
        Activity activity = fragment.activity;
        String tag = LivePlayBackActivity.TAG;
        StringHelper.openActivity(activity, LivePlayBackActivity.class);
    }

    public PlayBackClickListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}

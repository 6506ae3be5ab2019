/*
 * Click listener that starts LivePlayBackActivity from the host fragment's activity through
 * StringHelper.openActivity.
 */
package app.home.video.recommend;

import android.app.Activity;
import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.LivePlayBackActivity;

/**
 * description：navigate to the live video replay page.
 */

public final class LiveBackClickListener implements View.OnClickListener {

    public final VideoRecommendFragment host;

    public LiveBackClickListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // host.activity is read at click time rather than when the listener is built; the clicked
        // view is not used.
        Activity activity = host.activity;
        String tag = LivePlayBackActivity.TAG;
        StringHelper.openActivity(activity, LivePlayBackActivity.class);
    }
}

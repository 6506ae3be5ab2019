/*
 * Click handler for the splash ad's skip control. It sends empty message 2 to the activity's
 * handler only when an ad is loaded and its isSkip field is "1"; otherwise the click is ignored.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.app.bean.SplashAdBean;

public final class SplashSkipClickListener implements View.OnClickListener {
    public final JT2SplashActivity activity;

    public SplashSkipClickListener(final JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final SplashAdBean splashAd = activity.splashAd;
        if (splashAd != null && "1".equals(splashAd.isSkip))
            activity.handler.sendEmptyMessage(2);
    }
}

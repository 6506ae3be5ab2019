/*
 * Handles taps on the splash ad: only a web-link ad (linkType "1") with a non-empty URL is acted
 * on, cancelling pending handler message 3, reporting the ad id, and opening the ad page before
 * closing the splash.
 */
package app.activity.events;

import android.content.Intent;
import android.view.View;

import app.util.AppApi;
import app.util.CommonUtils;

import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.WebContainer;

public final class SplashAdClickListener implements View.OnClickListener {
    public final JT2SplashActivity activity;

    public SplashAdClickListener(JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        System.out.println("------setOnClickListener-------");
        // Only web-link ads with a URL open the web page
        if ("1".equals(activity.splashAd.linkType) && !CommonUtils.isEmptyStr(activity.splashAd.linkUrl)) {
            activity.handler.removeMessages(3);
            AppApi.reportInfoType(activity.splashAd.advertisingId, "2");
            Intent intent = new Intent(activity, WebContainer.class);
            intent.putExtra("url", activity.splashAd.linkUrl);
            intent.putExtra("title", activity.splashAd.title);
            // Starting both intents as one stack puts the web page on top of MainActivity, so back
            // from the page lands on the main screen instead of the finished splash.
            activity.startActivities(new Intent[]{new Intent(activity, MainActivity.class), intent});
            activity.finish();
        }
    }
}

/*
 * Action callback for the splash screen. The begin step shows the agreement dialog, and the end
 * step finishes JT2SplashActivity.
 */
package app.activity.events;

import app.stock.optional.ActionCallback;

import com.jd.jt2.app.activities.JT2SplashActivity;

public class SplashNavigationCallback implements ActionCallback {
    public final JT2SplashActivity activity;

    public SplashNavigationCallback(final JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.showAgreementDialog();
    }

    @Override
    public void onEnd() {
        activity.finish();
    }
}

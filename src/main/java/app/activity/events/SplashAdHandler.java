/*
 * Stores the loaded splash ad on the splash activity, then swaps any pending message 2 on its
 * handler for an immediate message 1, so the delayed message 2 no longer fires.
 */
package app.activity.events;

import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.app.bean.SplashAdBean;
import io.reactivex.rxjava3.functions.Consumer;

public final class SplashAdHandler implements Consumer {
    public final JT2SplashActivity activity;

    public SplashAdHandler(JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object splashAd) {
        activity.splashAd = (SplashAdBean) splashAd;
        // Cancel the pending message 2 and post message 1 right away
        activity.handler.removeMessages(2);
        activity.handler.sendEmptyMessage(1);
    }
}

/*
 * RxJava error consumer for the splash screen: the throwable itself is not used, and any pending
 * message 2 is replaced by one posted 300 ms later.
 */
package app.activity.events;

import com.jd.jt2.app.activities.JT2SplashActivity;
import io.reactivex.rxjava3.functions.Consumer;

public final class SplashTimerResetAction implements Consumer {
    public final JT2SplashActivity activity;

    public SplashTimerResetAction(JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        final Throwable _ignored = (Throwable) obj;
        // On failure, re-post message 2 after a short delay
        activity.handler.removeMessages(2);
        activity.handler.sendEmptyMessageDelayed(2, 300L);
    }
}

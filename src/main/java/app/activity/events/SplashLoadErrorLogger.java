/*
 * Stateless RxJava error consumer used via its single shared instance; each throwable is logged at
 * error level under the splash activity's tag, stack trace included.
 */
package app.activity.events;

import android.util.Log;

import com.jd.jt2.app.activities.JT2SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashLoadErrorLogger implements Consumer {
    public static final SplashLoadErrorLogger instance = new SplashLoadErrorLogger();

    @Override
    public final void accept(final Object obj) {
        final Throwable exception = (Throwable) obj;
        Log.e(JT2SplashActivity.TAG, exception.getMessage(), exception);
    }
}

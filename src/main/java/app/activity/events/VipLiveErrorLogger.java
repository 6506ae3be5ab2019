/*
 * Stateless RxJava error consumer with one shared instance; it writes each throwable to the error
 * log under the VIP live list activity's tag, with its stack trace.
 */
package app.activity.events;

import android.util.Log;

import com.jd.jt2.app.activities.VipLiveListActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class VipLiveErrorLogger implements Consumer {
    public static final VipLiveErrorLogger instance = new VipLiveErrorLogger();

    @Override
    public final void accept(final Object obj) {
        final Throwable exception = (Throwable) obj;
        Log.e(VipLiveListActivity.TAG, exception.getMessage(), exception);
    }
}

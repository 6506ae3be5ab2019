/*
 * Logs a failed request's throwable to the Android error log under the model's tag, with the
 * throwable's message and stack trace.
 */
package app.home.column;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final HomeColumnModel model;

    public ErrorLogConsumer(HomeColumnModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object obj) {
        HomeColumnModel model = this.model;
        // The cast assumes only Throwable values reach this consumer, as with an RxJava error
        // callback.
        Throwable throwable = (Throwable) obj;
        String tag = model.tag;
        String networkTag = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}

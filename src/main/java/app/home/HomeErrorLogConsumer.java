/*
 * Logs a stream error under the model's tag at error level, with its message and full stack trace.
 */
package app.home;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeErrorLogConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeErrorLogConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        String tag = model.tag;
        String networkTag = NetworkClient.TAG;
        // Passing the throwable makes Log append its stack trace to the message.
        Log.e(tag, e.getMessage(), e);
    }
}

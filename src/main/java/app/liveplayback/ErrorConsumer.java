/*
 * Logs a failed playback-list request under the model's tag, with the throwable's message and
 * stack trace; the argument is cast to Throwable.
 */
package app.liveplayback;

import android.util.Log;

import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final LivePlayBackModel model;

    public ErrorConsumer(LivePlayBackModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        Log.e(model.tag, ((Throwable) o).getMessage(), (Throwable) o);
    }
}

/*
 * Logs a stream error under the model's tag at error level, with the message but no stack trace.
 */
package app.home;

import android.util.Log;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeErrorConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeErrorConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        // String.valueOf turns a null message into "null" before it reaches Log.e.
        Log.e(model.tag, String.valueOf(e.getMessage()));
    }
}

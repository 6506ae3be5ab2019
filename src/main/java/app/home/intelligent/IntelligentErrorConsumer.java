/*
 * Logs a failed request's throwable at error level under the model's tag, with its message and
 * stack trace; the argument must be a Throwable or the cast fails.
 */
package app.home.intelligent;

import android.util.Log;

import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class IntelligentErrorConsumer implements Consumer {
    private final IntelligentModel model;

    public IntelligentErrorConsumer(IntelligentModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object throwable) {
        Log.e(this.model.tag, ((Throwable)throwable).getMessage(), (Throwable)throwable);
    }
}

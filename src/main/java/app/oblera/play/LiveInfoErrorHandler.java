/*
 * Error callback for the live-detail request: it logs the throwable's message under the model's
 * tag, and String.valueOf writes "null" when the message is null.
 */
package app.oblera.play;

import android.util.Log;

import com.jd.jt2.app.vu.oblera.live.LiveModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveInfoErrorHandler implements Consumer {
    public final LiveModel model;

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = this.model;
        Log.e(baseModel.tag, String.valueOf(((Throwable) obj).getMessage()));
    }

    public LiveInfoErrorHandler(LiveModel liveModel) {
        this.model = liveModel;
    }
}

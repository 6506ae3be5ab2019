package app.live.vod;

import android.util.Log;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import m.a.u.f.c_2;

/**
 * Logs the failure under the model's tag, with its stack trace. The view is not notified.
 */
public final class ErrorConsumer implements c_2 {
    public final VodModel model;

    public ErrorConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Log.e(model.tag, throwable.getMessage(), throwable);
    }
}

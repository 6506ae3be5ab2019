package app.liveplayback;

import android.util.Log;

import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;

/**
 * Failure callback. It logs under the model's tag and leaves the view untouched.
 */
public final class ErrorConsumer implements m.a.u.f.c_2 {
    public final LivePlayBackModel model;

    public ErrorConsumer(LivePlayBackModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        Log.e(model.tag, ((Throwable) o).getMessage(), (Throwable) o);
    }
}

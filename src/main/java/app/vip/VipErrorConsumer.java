package app.vip;

import android.util.Log;

import com.jd.jt2.app.vu.vip.VipModel;

import m.a.u.f.c_2;

/**
 * Logs only the error message, without the stack trace, under the model's tag.
 */
final class VipErrorConsumer implements c_2 {
    private final VipModel model;

    VipErrorConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object __) {
        Log.e(model.tag, String.valueOf(((Throwable) __).getMessage()));
    }
}

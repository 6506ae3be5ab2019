package app.vip;

import android.util.Log;

import com.jd.jt2.app.vu.vip.VipModel;

import m.a.u.f.c_2;

/**
 * Logs a failed VIP request, with its stack trace, under the model's tag.
 */
public final class VipErrorLogger implements c_2 {
    private final VipModel model;

    public VipErrorLogger(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object __) {
        Throwable th = (Throwable) __;
        Log.e(model.tag, th.getMessage(), th);
    }
}

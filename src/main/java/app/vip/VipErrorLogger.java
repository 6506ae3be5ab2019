/*
 * Error callback that logs the throwable's message together with its stack trace under the model's
 * tag.
 */
package app.vip;

import android.util.Log;

import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class VipErrorLogger implements Consumer {
    private final VipModel model;

    public VipErrorLogger(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        Log.e(model.tag, throwable.getMessage(), throwable);
    }
}

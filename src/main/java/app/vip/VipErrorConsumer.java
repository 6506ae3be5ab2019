/*
 * Error callback that logs only the throwable's message under the model's tag; String.valueOf
 * turns a null message into the text "null".
 */
package app.vip;

import android.util.Log;

import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

final class VipErrorConsumer implements Consumer {
    private final VipModel model;

    VipErrorConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object error) {
        Log.e(model.tag, String.valueOf(((Throwable) error).getMessage()));
    }
}

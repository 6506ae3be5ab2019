/*
 * RxJava error consumer that casts each item to Throwable and logs it at error level under the
 * model's tag, with its stack trace.
 */
package app.live.vod;

import android.util.Log;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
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

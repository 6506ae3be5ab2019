/*
 * Error callback bound to one InstitutionalModel: it logs each throwable at error level under the
 * model's tag, with its message and stack trace, and does nothing else.
 */
package app.home.institutional;

import android.util.Log;

import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final InstitutionalModel model;

    public ErrorConsumer(InstitutionalModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Log.e(model.tag, throwable.getMessage(), throwable);
    }
}

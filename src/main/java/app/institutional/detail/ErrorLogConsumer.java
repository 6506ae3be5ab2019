/*
 * Logs each throwable from a request stream at error level, under the tag of the model it was
 * built with, with the throwable's message and stack trace.
 */
package app.institutional.detail;

import android.util.Log;

import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a failed request.
 */
public final class ErrorLogConsumer implements Consumer {
    public final InstitutionalDetailModel model;

    public ErrorLogConsumer(InstitutionalDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object argument) {
        BaseModel baseModel = this.model;
        // The argument has to be a Throwable, or this cast throws.
        Throwable throwable = (Throwable) argument;
        Log.e(baseModel.tag, throwable.getMessage(), throwable);
    }
}

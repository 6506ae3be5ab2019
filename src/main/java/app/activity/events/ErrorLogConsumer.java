/*
 * RxJava error callback, shared through the single instance field, that logs a Throwable's message
 * and stack trace under PdfViewActivity's tag.
 */
package app.activity.events;

import android.util.Log;

import com.jd.jt2.app.activities.PdfViewActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Object param) {
        // Any argument that is not a Throwable fails this cast.
        final var t = (Throwable) param;
        Log.e(PdfViewActivity.TAG, t.getMessage(), t);
    }
}

package app.activity.events;

import android.util.Log;

import com.jd.jt2.app.activities.PdfViewActivity;

public final class ErrorLogConsumer implements m.a.u.f.c_2 {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Object param) {
        final var t = (Throwable) param;
        Log.e(PdfViewActivity.TAG, t.getMessage(), t);
    }
}

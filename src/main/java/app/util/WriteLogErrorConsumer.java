package app.util;

import android.util.Log;

import m.a.u.f.c_2;

public final class WriteLogErrorConsumer implements c_2<Throwable> {
    public static final WriteLogErrorConsumer INSTANCE = new WriteLogErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        // The error is logged with a fixed message and its stack trace.
        Log.e(BuriedPointLogger.TAG, "write log fail", error);
    }
}

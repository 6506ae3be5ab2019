package app.util;

import android.util.Log;

import m.a.u.f.c_2;

public final class LogErrorConsumer implements c_2<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        // Logs the message and the full stack trace under StartupHelper.TAG.
        Log.e(StartupHelper.TAG, error.getMessage(), error);
    }
}

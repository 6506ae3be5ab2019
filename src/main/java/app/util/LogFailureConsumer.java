package app.util;

import android.util.Log;

public final class LogFailureConsumer implements m.a.u.f.c_2 {
    public static final LogFailureConsumer INSTANCE = new LogFailureConsumer();

    public LogFailureConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Log.e(BuriedPointLogger.TAG, "write log fail", throwable);
    }
}

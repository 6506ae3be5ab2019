/*
 * Shared error consumer for log-writing streams: it casts the value to Throwable and logs it at
 * error level under BuriedPointLogger's tag with the text "write log fail".
 */
package app.util;

import android.util.Log;
import io.reactivex.rxjava3.functions.Consumer;

public final class LogFailureConsumer implements Consumer {
    public static final LogFailureConsumer INSTANCE = new LogFailureConsumer();

    public LogFailureConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Log.e(BuriedPointLogger.TAG, "write log fail", throwable);
    }
}

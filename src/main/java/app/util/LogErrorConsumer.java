/*
 * Logs each Throwable's message and stack trace at error level under StartupHelper's tag.
 */
package app.util;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogErrorConsumer implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Log.e(StartupHelper.TAG, error.getMessage(), error);
    }
}

/*
 * Logs each Throwable at error level with the message write log fail under BuriedPointLogger's
 * tag.
 */
package app.util;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class WriteLogErrorConsumer implements Consumer<Throwable> {
    public static final WriteLogErrorConsumer INSTANCE = new WriteLogErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Log.e(BuriedPointLogger.TAG, "write log fail", error);
    }
}

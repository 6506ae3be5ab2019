/*
 * Receives a Throwable and discards it without logging, rethrowing or telling the user.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class QuietErrorConsumer implements Consumer<Throwable> {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        String tag = ErrorLogger.TAG;
    }
}

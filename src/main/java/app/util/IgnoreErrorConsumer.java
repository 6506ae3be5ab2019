/*
 * Error consumer that only reads ErrorLogger.TAG, so the error is dropped without logging or
 * rethrowing.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override public void accept(Object error) {
        String tag = ErrorLogger.TAG;
    }
}

/*
 * Shared Rx error consumer that accepts the throwable and does nothing with it, so the error ends
 * here silently.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpErrorHandler implements Consumer {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        String tag = AppApi.TAG;
    }
}

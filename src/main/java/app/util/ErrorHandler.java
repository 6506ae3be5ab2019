/*
 * Rx error consumer whose only effect is dismissing the loading indicator through ErrorLogger.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void accept(Object error) {
        Throwable exception = (Throwable) error;
        ErrorLogger.dismissLoading();
    }
}

/*
 * Turns any error message into an "error" result posted through StockSubscriptionHelper, whose
 * handler then calls the pending listener's onComplete.
 */
package app.util;

import java.util.function.Consumer;

public final class ErrorMessageConsumer implements Consumer {
    public static final ErrorMessageConsumer instance = new ErrorMessageConsumer();

    @Override
    public final void accept(Object obj) {
        String message = (String) obj;
        StockSubscriptionHelper.postResult("error");
    }
}

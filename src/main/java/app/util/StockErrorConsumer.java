/*
 * Maps any error message to an "error" result posted to StockSubscriptionHelper's handler, which
 * then calls the pending listener's onComplete.
 */
package app.util;

import java.util.function.Consumer;

public final class StockErrorConsumer implements Consumer {
    public static final StockErrorConsumer instance = new StockErrorConsumer();

    @Override
    public final void accept(Object obj) {
        String message = (String) obj;
        StockSubscriptionHelper.postResult("error");
    }
}

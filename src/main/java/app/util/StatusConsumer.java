/*
 * Consumer of a status string that ignores the value and reports "error" to the stored callback
 * through StockSubscriptionHelper.dispatchResult.
 */
package app.util;

import app.stock.bridge.StockAttCallback;

import java.util.function.Consumer;

public final class StatusConsumer implements Consumer<String> {
    public final StockAttCallback callback;

    public StatusConsumer(StockAttCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String status) {
        StockSubscriptionHelper.dispatchResult("error", callback);
    }
}

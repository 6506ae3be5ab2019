/*
 * Action that reports the map's "status" entry to the callback through
 * StockSubscriptionHelper.dispatchResult. String.valueOf turns a missing entry into the text
 * "null" and a number into its digits.
 */
package app.util;

import java.util.Map;

import app.common.task.Action;
import app.stock.bridge.StockAttCallback;

public final class StatusRunnable implements Action {
    public final Map params;
    public final StockAttCallback callback;

    public StatusRunnable(Map params, StockAttCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        StockSubscriptionHelper.dispatchResult(String.valueOf(params.get("status")), callback);
    }
}

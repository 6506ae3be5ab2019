/*
 * An RxJava error consumer that logs the Throwable under the "StockJdUtils" tag, then reports the
 * fixed result "error" to its StockAttCallback through StockSubscriptionHelper.dispatchResult.
 */
package app.util;

import android.util.Log;

import app.stock.bridge.StockAttCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class StockErrorHandler implements Consumer {
    public final StockAttCallback callback;

    public StockErrorHandler(StockAttCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        final StockAttCallback callback = this.callback;
        // Input must be a Throwable; anything else fails here with a ClassCastException before the
        // callback is told.
        final Throwable e = (Throwable) t;
        Log.e("StockJdUtils", e.getMessage(), e);
        StockSubscriptionHelper.dispatchResult("error", callback);
    }
}

/*
 * Error consumer that acts only while StockSubscriptionHelper's shared dialog exists and is
 * showing. It then dismisses the dialog, logs the throwable under "StockJdUtils" and posts
 * "error"; otherwise the error is dropped.
 */
package app.util;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class StockDialogErrorConsumer implements Consumer {
    public static final StockDialogErrorConsumer instance = new StockDialogErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (StockSubscriptionHelper.dialog != null && StockSubscriptionHelper.dialog.isShowing()) {
            StockSubscriptionHelper.dialog.dismiss();
            Log.e("StockJdUtils", throwable.getMessage(), throwable);
            StockSubscriptionHelper.postResult("error");
        }
    }
}

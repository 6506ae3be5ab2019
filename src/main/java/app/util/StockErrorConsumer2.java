/*
 * RxJava error handler for a stock subscription flow that acts only while
 * StockSubscriptionHelper.dialog is showing. In that case it dismisses the dialog, logs the error
 * and posts "error" through StockSubscriptionHelper.postResult. With no dialog showing, the error
 * has no effect.
 */
package app.util;

import android.app.AlertDialog;
import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class StockErrorConsumer2 implements Consumer {

    public static final StockErrorConsumer2 INSTANCE = new StockErrorConsumer2();

    @Override
    public final void accept(final Object obj) {
        final Throwable throwable = (Throwable) obj;
        AlertDialog dialog = StockSubscriptionHelper.dialog;
        if (dialog != null &&
                dialog.isShowing()) {
            StockSubscriptionHelper.dialog.dismiss();
            Log.e("StockJdUtils", throwable.getMessage(), throwable);
            StockSubscriptionHelper.postResult("error");
        }
    }

}

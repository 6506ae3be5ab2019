/*
 * When StockSubscriptionHelper.dialog exists and is showing, dismisses it and passes the result
 * map to ApiClient.checkMapResult with a ResultLogTask and StockErrorConsumer. If no dialog is
 * showing, the result is dropped unchecked.
 */
package app.util;

import android.app.AlertDialog;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/** Consume a Map to dismiss a dialog */
public final class MapDialogConsumer implements Consumer {

    public static final MapDialogConsumer INSTANCE = new MapDialogConsumer();

    @Override
    public void accept(Object resultObj) {
        Map<?, ?> result = (Map<?, ?>) resultObj;
        AlertDialog alertDialog = StockSubscriptionHelper.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            // Dismissal comes before the check, so the dialog closes whichever handler
            // checkMapResult then runs.
            StockSubscriptionHelper.dialog.dismiss();
            ApiClient.checkMapResult(
                    result,
                    new ResultLogTask(result),
                    StockErrorConsumer.instance);
        }
    }
}

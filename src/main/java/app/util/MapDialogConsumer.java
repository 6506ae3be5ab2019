package app.util;

import android.app.AlertDialog;

import java.util.Map;

import m.a.u.f.c_2;

/** Consume a Map to dismiss a dialog */
public final class MapDialogConsumer implements c_2 {

    public static final MapDialogConsumer INSTANCE = new MapDialogConsumer();

    @Override
    public void accept(Object resultObj) {
        Map<?, ?> result = (Map<?, ?>) resultObj;
        AlertDialog alertDialog = StockSubscriptionHelper.dialog;
        // Same as DialogDismissConsumer, but with ResultLogTask and StockErrorConsumer. Nothing
        // happens without a showing dialog.
        if (alertDialog != null && alertDialog.isShowing()) {
            StockSubscriptionHelper.dialog.dismiss();
            ApiClient.checkMapResult(
                    result,
                    new ResultLogTask(result),
                    StockErrorConsumer.instance);
        }
    }
}

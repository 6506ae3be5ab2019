package app.util;

import android.app.AlertDialog;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/** Consume a Map to dismiss a dialog */
public final class DialogDismissConsumer implements Consumer {

    public static final DialogDismissConsumer INSTANCE = new DialogDismissConsumer();

    @Override
    public void accept(Object resultObject) {
        // The result is checked only when StockSubscriptionHelper.dialog is showing. Otherwise it is dropped.
        Map<?, ?> result = (Map<?, ?>) resultObject;
        AlertDialog alertDialog = StockSubscriptionHelper.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            StockSubscriptionHelper.dialog.dismiss();
            ApiClient.checkMapResult(result, new StockResultRunnable(result), ErrorMessageConsumer.instance);
        }
    }
}

/*
 * OK-button handler for one AlertDialog. It dismisses the dialog before calling the callback's
 * onEnd, the same dismiss-then-notify order DialogCancelClickListener uses with onBegin.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.view.View;

import app.stock.optional.ActionCallback;

public final class DialogOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActionCallback callback;
    public DialogOkClickListener(AlertDialog dialog, ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        ActionCallback actionCallback = this.callback;
        alertDialog.dismiss();
        actionCallback.onEnd();
    }
}

/*
 * Click handler bound to one dialog: it runs the callback's onBegin first and only then dismisses
 * the dialog it was given, so onBegin runs while that dialog is still showing.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.view.View;

import app.stock.optional.ActionCallback;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ActionCallback callback;
    public final AlertDialog dialog;

    public ConfirmClickListener(ActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ActionCallback callback = this.callback;
        AlertDialog dialogLocal = this.dialog;
        callback.onBegin();
        dialogLocal.dismiss();
    }
}

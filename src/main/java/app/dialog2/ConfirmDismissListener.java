/*
 * Click handler bound to one dialog and one callback: it dismisses the dialog before calling
 * onBegin, so the callback runs after the dialog has started closing.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.view.View;

import app.stock.optional.ActionCallback;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActionCallback callback;

    public ConfirmDismissListener(AlertDialog dialog, ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;
        ActionCallback callback = this.callback;
        dialog.dismiss();
        callback.onBegin();
    }
}

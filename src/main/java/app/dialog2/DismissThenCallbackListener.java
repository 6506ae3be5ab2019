/*
 * Click handler bound to one dialog and one callback, with the same click behaviour as
 * ConfirmDismissListener. Neither field is checked for null, so both must be set before a click
 * arrives.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.view.View;

import app.stock.optional.ActionCallback;

/**
 * Dismisses first, then calls onBegin, the reverse order of ConfirmClickListener.
 */
public final class DismissThenCallbackListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActionCallback callback;

    public DismissThenCallbackListener(AlertDialog dialog, ActionCallback callback) {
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

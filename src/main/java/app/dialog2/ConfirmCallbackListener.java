/*
 * Click handler that runs the callback's onBegin and then dismisses whatever dialog
 * DialogUtils.currentDialog holds at click time, not a dialog fixed at construction.
 */
package app.dialog2;

import android.view.View;

import app.stock.optional.ActionCallback;

public final class ConfirmCallbackListener implements View.OnClickListener {
    public final ActionCallback callback;

    public ConfirmCallbackListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onBegin();
        DialogUtils.currentDialog.dismiss();
    }
}

/*
 * Click handler that runs onBegin and then dismisses the dialog in DialogUtils.currentDialog at
 * click time; showLogoutDialog uses it for its confirm button.
 */
package app.dialog2;

import android.view.View;

import app.stock.optional.ActionCallback;

public final class RetryClickListener implements View.OnClickListener {
    public final ActionCallback callback;

    public RetryClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onBegin();
        DialogUtils.currentDialog.dismiss();
    }
}

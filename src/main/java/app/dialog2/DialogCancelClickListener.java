/*
 * Cancel-button handler for one AlertDialog. It dismisses the dialog first and then reports
 * onBegin to the callback, the counterpart of DialogOkClickListener, which reports onEnd.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.view.View;

import app.stock.optional.ActionCallback;

public final class DialogCancelClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final ActionCallback callback;
   public DialogCancelClickListener(AlertDialog dialog, ActionCallback callback) {
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog alertDialog = this.dialog;
      ActionCallback actionCallback = this.callback;
      alertDialog.dismiss();
      actionCallback.onBegin();
   }
}

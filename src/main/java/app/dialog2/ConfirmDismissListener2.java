/*
 * Click handler that reports onEnd to its callback and then dismisses whichever dialog
 * DialogUtils.currentDialog holds at click time, not one captured at construction.
 */
package app.dialog2;

import android.view.View;

import app.stock.optional.ActionCallback;

public final class ConfirmDismissListener2 implements View.OnClickListener {
   public final ActionCallback callback;
   public ConfirmDismissListener2(ActionCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.onEnd();
      DialogUtils.currentDialog.dismiss();
   }
}

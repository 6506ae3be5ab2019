/*
 * Stateless click handler, shared through INSTANCE, that dismisses whatever dialog
 * DialogUtils.currentDialog refers to at click time.
 */
package app.dialog2;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
   public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

   @Override
   public final void onClick(View view) {
      DialogUtils.currentDialog.dismiss();
   }
}

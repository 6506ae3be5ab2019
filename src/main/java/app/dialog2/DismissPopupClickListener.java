/*
 * Close-button handler bound to one PictorialPopupWindow, dismissing that popup on every click.
 */
package app.dialog2;

import android.view.View;

// 关闭窗口按钮
public final class DismissPopupClickListener implements View.OnClickListener {
   public final PictorialPopupWindow popup;
   public DismissPopupClickListener(PictorialPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      this.popup.dismiss();
   }
}

/*
 * Counterpart of ImageShareClickListener for a PictorialPopupWindow, passing scene "1" instead of
 * "0" on each tap.
 */
package app.dialog2;

import android.view.View;

// 以场景 "1" 分享
public final class LinkShareClickListener implements View.OnClickListener {
   public final PictorialPopupWindow popup;
   public LinkShareClickListener(PictorialPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      popup.shareToScene("1");
   }
}

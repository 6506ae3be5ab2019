/*
 * Click handler bound to one PictorialPopupWindow that forwards every tap to the popup's
 * shareToScene with a fixed scene string.
 */
package app.dialog2;

import android.view.View;

// 以场景 "0" 分享
public final class ImageShareClickListener implements View.OnClickListener {
   public final PictorialPopupWindow popup;
   public ImageShareClickListener(PictorialPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      popup.shareToScene("0");
   }
}

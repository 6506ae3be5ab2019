/*
 * Result callback for a template-binding request that ignores status and code and opens the
 * owner's poster popup with the result cast to String.
 */
package app.dialog2;

import app.stock.optional.ResultCallback;

public final class SharePopupCallback implements ResultCallback {
   public final SharePopup owner;
   public SharePopupCallback(SharePopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onValueChanged(int status, int code, Object result) {
      // A non-String result throws ClassCastException here; null is passed on to showPosterPopup.
      this.owner.showPosterPopup((String) result);
   }
}

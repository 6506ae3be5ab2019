/*
 * Result callback that casts the delivered value to a String and opens it through the popup's
 * openUrl, ignoring both codes.
 */
package app.live.share;

import app.stock.optional.ResultCallback;

public final class ShareResultListener implements ResultCallback {
    public final SharePopupWindow popup;

    public ShareResultListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onValueChanged(int requestCode, int resultCode, Object value) {
        popup.openUrl((String) value);
    }
}

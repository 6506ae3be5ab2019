/*
 * Click listener that closes its CollectionPopupWindow, which then restores the dimmed background
 * through onDismiss.
 */
package app.video.live.popup;

import android.view.View;

public final class PopupDismissClickListener implements View.OnClickListener {

    public final CollectionPopupWindow popup;

    public PopupDismissClickListener(CollectionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

}

/*
 * Closes the given ClickPopup when its close view is tapped, which also restores the activity
 * window alpha.
 */
package app.media;

import android.view.View;

/**
 * cancel pop
 *
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final ClickPopup popup;

    public PopupDismissListener(ClickPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Click listener that dismisses the SharePopupWindow it was built with, which in turn runs that
 * popup's onDismiss.
 */
package app.live.share;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SharePopupWindow popup;

    public DismissClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}

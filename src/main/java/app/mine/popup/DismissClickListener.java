/*
 * Click handler for the popup's cancel view that dismisses the MinePopupWindow it was built with.
 */
package app.mine.popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final MinePopupWindow popup;

    public DismissClickListener(MinePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing triggers MinePopupWindow.onDismiss, which reports selectedId and restores the
        // window alpha.
        popup.dismiss();
    }
}

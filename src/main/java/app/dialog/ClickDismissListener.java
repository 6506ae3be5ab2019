/*
 * Dismisses the lucky-draw popup it holds when the view it is attached to is clicked. The popup's
 * own dismiss callback then restores the activity window's alpha.
 */
package app.dialog;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {
    public final LuckyDrawPopup popup;

    @Override
    public final void onClick(View view) {
        LuckyDrawPopup luckyDrawPopup = this.popup;
        luckyDrawPopup.dismiss();
    }

    public ClickDismissListener(LuckyDrawPopup luckyDrawPopup) {
        this.popup = luckyDrawPopup;
    }
}

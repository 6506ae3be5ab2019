/*
 * Dismisses the lottery popup it holds when clicked. The popup's onDismiss then restores the
 * activity window's alpha.
 */
package app.dialog;

import android.view.View;

public final class LotteryCloseListener implements View.OnClickListener {
    public final LotteryPopup popup;

    @Override
    public final void onClick(View view) {
        LotteryPopup lotteryPopup = this.popup;
        lotteryPopup.dismiss();
    }

    public LotteryCloseListener(LotteryPopup lotteryPopup) {
        this.popup = lotteryPopup;
    }
}

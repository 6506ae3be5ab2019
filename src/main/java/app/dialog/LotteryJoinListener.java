/*
 * Join handler for the lottery popup. It only dismisses the popup and leaves onDismiss to undim
 * the activity window.
 */
package app.dialog;

import android.view.View;

public final class LotteryJoinListener implements View.OnClickListener {
    public final LotteryPopup popup;

    @Override
    public final void onClick(View view) {
        LotteryPopup lotteryPopup = this.popup;
        lotteryPopup.dismiss();
    }

    public LotteryJoinListener(LotteryPopup lotteryPopup) {
        this.popup = lotteryPopup;
    }
}

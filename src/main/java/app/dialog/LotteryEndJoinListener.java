/*
 * Join handler for the lottery-end popup. Like the close icon it only dismisses the popup, so both
 * buttons lead to the same onDismiss path.
 */
package app.dialog;

import android.view.View;

public final class LotteryEndJoinListener implements View.OnClickListener {
    public final LotteryEndPopup popup;

    @Override
    public final void onClick(View view) {
        LotteryEndPopup lotteryEndPopup = this.popup;
        lotteryEndPopup.dismiss();
    }

    public LotteryEndJoinListener(LotteryEndPopup lotteryEndPopup) {
        this.popup = lotteryEndPopup;
    }
}

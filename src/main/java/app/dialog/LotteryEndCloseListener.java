/*
 * Close-icon handler for the lottery-end popup. Dismissing it runs that popup's onDismiss, which
 * also finishes a LuckyDrawActivity if one is on top.
 */
package app.dialog;

import android.view.View;

public final class LotteryEndCloseListener implements View.OnClickListener {
    public final LotteryEndPopup popup;

    @Override
    public final void onClick(View view) {
        LotteryEndPopup lotteryEndPopup = this.popup;
        lotteryEndPopup.dismiss();
    }

    public LotteryEndCloseListener(LotteryEndPopup lotteryEndPopup) {
        this.popup = lotteryEndPopup;
    }
}

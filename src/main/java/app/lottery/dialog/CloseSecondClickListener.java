/*
 * Click handler that only dismisses the lottery dialog it holds; the dialog attaches it to its
 * second close view.
 */
package app.lottery.dialog;

import android.view.View;

public final class CloseSecondClickListener implements View.OnClickListener {
    public final LotteryDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseSecondClickListener(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }
}

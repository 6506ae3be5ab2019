/*
 * Click handler that only dismisses the lottery dialog it holds; the dialog attaches it to the
 * continue text on the no-prize panel.
 */
package app.lottery.dialog;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final LotteryDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public ContinueClickListener(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }
}

/*
 * Click listener that reopens the invite-share dialog on the given LuckyDrawView2 each time it is
 * clicked.
 */
package app.luckydraw;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final LuckyDrawView2 presenter;

    public RetryClickListener(LuckyDrawView2 luckyDrawView2) {
        this.presenter = luckyDrawView2;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.showInviteShareDialog();
    }
}

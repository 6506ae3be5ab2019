/*
 * Click listener that finishes the activity held by the given LuckyDrawView2, closing the
 * lucky-draw screen.
 */
package app.luckydraw;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final LuckyDrawView2 presenter;

    public CloseClickListener(LuckyDrawView2 luckyDrawView2) {
        this.presenter = luckyDrawView2;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.activity.finish();
    }
}

/*
 * Join handler for the lucky-draw popup. It starts LuckyDrawActivity from the popup's context and
 * then dismisses the popup, so the activity is launched before the popup closes.
 */
package app.dialog;

import android.view.View;

import com.jd.jt2.app.activities.LuckyDrawActivity;

public final class LuckyDrawJoinListener implements View.OnClickListener {
    public final LuckyDrawPopup popup;

    @Override
    public final void onClick(View view) {
        LuckyDrawPopup luckyDrawPopup = this.popup;
        LuckyDrawActivity.start(luckyDrawPopup.context);
        luckyDrawPopup.dismiss();
    }

    public LuckyDrawJoinListener(LuckyDrawPopup luckyDrawPopup) {
        this.popup = luckyDrawPopup;
    }
}

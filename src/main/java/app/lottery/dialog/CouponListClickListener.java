/*
 * Click handler for the dialog's accept text on the prize panel: it opens the coupon list screen
 * through StringHelper with "act" as the extra, then dismisses the dialog.
 */
package app.lottery.dialog;

import android.content.Context;
import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.CouponListActivity;

public final class CouponListClickListener implements View.OnClickListener {
    public final LotteryDialog dialog;

    @Override
    public final void onClick(View view) {
        LotteryDialog dialog = this.dialog;
        Context context = dialog.context;
        String tag = CouponListActivity.TAG;
        StringHelper.launchWithExtra(context, CouponListActivity.class, "act", "act");
        // The launch uses the dialog's context field, so it runs before the dialog is dismissed.
        dialog.dismiss();
    }

    public CouponListClickListener(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }
}

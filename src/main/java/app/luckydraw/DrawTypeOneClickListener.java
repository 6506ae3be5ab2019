/*
 * Click handler for a draw from pool type 1. A logged-out user is sent to LoginActivity. Otherwise
 * the count shown in hitCountView decides between starting the draw and showing a toast.
 */
package app.luckydraw;

import android.view.View;

import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;

public final class DrawTypeOneClickListener implements View.OnClickListener {
    public final LuckyDrawView2 presenter;

    public DrawTypeOneClickListener(LuckyDrawView2 luckyDrawView2) {
        this.presenter = luckyDrawView2;
    }

    @Override
    public final void onClick(View view) {
        LuckyDrawView2 luckyDrawView2 = this.presenter;
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivity(luckyDrawView2.activity, LoginActivity.class);
        } else if (luckyDrawView2.parseCount(luckyDrawView2.hitCountView.getText().toString().trim()) > 0) {
            luckyDrawView2.showLotteryResultDialog();
            // Pool type 1 pairs with hitCountView.
            luckyDrawView2.presenter.drawPrize(1, luckyDrawView2.activityId, luckyDrawView2.userId);
        } else {
            // A count of zero or less shows a fixed toast and sends no request.
            CommonUtils.showToast(luckyDrawView2.context, "\u62bd\u5956\u6b21\u6570\u4e0d\u8db3\u5566\uff01");
        }
    }
}

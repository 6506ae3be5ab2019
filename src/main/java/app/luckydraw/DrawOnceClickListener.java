/*
 * Click handler for a draw from the normal pool. A logged-out user is sent to LoginActivity.
 * Otherwise the count shown in normalCountView decides between starting a type-0 draw and showing
 * a toast.
 */
package app.luckydraw;

import android.view.View;

import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;

public final class DrawOnceClickListener implements View.OnClickListener {
    public final LuckyDrawView2 presenter;

    public DrawOnceClickListener(LuckyDrawView2 luckyDrawView2) {
        this.presenter = luckyDrawView2;
    }

    @Override
    public final void onClick(View view) {
        LuckyDrawView2 luckyDrawView2 = this.presenter;
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivity(luckyDrawView2.activity, LoginActivity.class);
        } else if (luckyDrawView2.parseCount(luckyDrawView2.normalCountView.getText().toString().trim()) > 0) {
            luckyDrawView2.showLotteryResultDialog();
            // Pool type 0 pairs with normalCountView.
            luckyDrawView2.presenter.drawPrize(0, luckyDrawView2.activityId, luckyDrawView2.userId);
        } else {
            // A count of zero or less shows a fixed toast and sends no request.
            CommonUtils.showToast(luckyDrawView2.context, "\u6b21\u6570\u4e0d\u8db3\uff0c\u611f\u8c22\u53c2\u4e0e\uff01");
        }
    }
}

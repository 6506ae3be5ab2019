package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.CouponDetailActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.bean.CouponBean;

public final class CouponClickListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final String type;
    public final String status;
    public final CouponBean coupon;

    public CouponClickListener(CouponAdapter adapter, String type, String status, CouponBean coupon) {
        this.adapter = adapter;
        this.type = type;
        this.status = status;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        // Type "2" or "3", or status "2", opens the lottery prize detail, as a coupon opened from a
        // message does. Every other combination opens the normal coupon detail with the flag false.
        if (!"2".equals(this.type) && !"2".equals(this.status) && !"3".equals(this.type)) {
            CouponDetailActivity.launchDetail(this.adapter.context, this.coupon, false);
        } else {
            LotteryPrizeDetailActivity.start(this.adapter.context, this.coupon);
        }
    }
}

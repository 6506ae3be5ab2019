/*
 * Opens the prize detail screen for one lottery coupon when its row is tapped. The adapter
 * supplies the context, and the coupon travels in the intent as a serializable extra.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.bean.LuckyDrawCouponBean;

public final class CouponClickListener2 implements View.OnClickListener {
    public final LuckyDrawCouponBean coupon;
    public final LuckyDrawCouponAdapter adapter;

    public CouponClickListener2(LuckyDrawCouponAdapter luckyDrawCouponAdapter, LuckyDrawCouponBean luckyDrawCouponBean) {
        this.adapter = luckyDrawCouponAdapter;
        this.coupon = luckyDrawCouponBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LuckyDrawCouponAdapter luckyDrawCouponAdapter = this.adapter;
        LuckyDrawCouponBean luckyDrawCouponBean = this.coupon;
        Context context = luckyDrawCouponAdapter.context;
        Intent intent = new Intent(context, LotteryPrizeDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen must read the bean back under this same "CouponBean" key; renaming the
        // key on one side only loses the coupon.
        bundle.putSerializable("CouponBean", luckyDrawCouponBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

/*
 * Click handler for the feedback link on the coupon detail screen; it starts FeedBackActivity from
 * the hosting activity without closing the coupon screen.
 */
package app.vu.coupondetail;

import android.view.View;

import com.jd.jt2.app.activities.config.FeedBackActivity;

import app.util.CommonUtils;

public final class FeedbackClickListener implements View.OnClickListener
{
    public final CouponDetailView detailView;
    
    public FeedbackClickListener(final CouponDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onClick(final View view) {
        CommonUtils.startActivityByClass(this.detailView.activity, FeedBackActivity.class);
    }
}

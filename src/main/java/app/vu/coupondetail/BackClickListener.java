/*
 * Click handler wired to the cancel button; it closes the coupon detail screen through
 * CouponDetailView.close, like the back layout.
 */
package app.vu.coupondetail;

import android.view.View;

public final class BackClickListener implements View.OnClickListener
{
    public final CouponDetailView detailView;
    
    public BackClickListener(final CouponDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onClick(final View view) {
        this.detailView.close();
    }
}

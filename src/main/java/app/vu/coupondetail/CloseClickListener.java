/*
 * Click handler wired to the top back layout; it closes the coupon detail screen through
 * CouponDetailView.close, like the cancel button.
 */
package app.vu.coupondetail;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener
{
    public final CouponDetailView detailView;
    
    public CloseClickListener(final CouponDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onClick(final View view) {
        this.detailView.close();
    }
}

/*
 * Click handler that closes the prize detail screen by finishing the activity held by the given
 * PrizeDetailView.
 */
package app.coupon.prize;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {
    public final PrizeDetailView detailView;

    @Override
    public final void onClick(View v) {
        this.detailView.activity.finish();
    }

    public CloseButtonListener(PrizeDetailView detailView) {
        this.detailView = detailView;
    }
}

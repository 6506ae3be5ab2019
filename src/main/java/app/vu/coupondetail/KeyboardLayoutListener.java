/*
 * Global layout listener that keeps the detail view's emptyView spacer as tall as the soft
 * keyboard. On each layout pass it subtracts the bottom of the visible window frame from the root
 * view height. emptyView's params are cast to LinearLayout.LayoutParams, so its parent must be a
 * LinearLayout.
 */
package app.vu.coupondetail;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final CouponDetailView detailView;
    
    @Override
    public final void onGlobalLayout() {
        final CouponDetailView detailView = this.detailView;
        final Rect rect = new Rect();
        detailView.rootLayout.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, i.e. the soft keyboard
        final int keyboardHeight = detailView.rootLayout.getRootView().getHeight() - rect.bottom;
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)detailView.emptyView.getLayoutParams();
        // Gaps of 200 px or less count as no keyboard: a 1920 px root with a frame bottom of 1100
        // gives an 820 px spacer, while a frame bottom of 1800 gives 120 and a 0 spacer.
        if (keyboardHeight > 200) {
            layoutParams.height = keyboardHeight;
        }
        else {
            layoutParams.height = 0;
        }
        detailView.emptyView.setLayoutParams(layoutParams);
    }
    
    public KeyboardLayoutListener(final CouponDetailView detailView) {
        this.detailView = detailView;
    }
}

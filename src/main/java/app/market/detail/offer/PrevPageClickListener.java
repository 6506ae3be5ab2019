/*
 * Moves the host activity's pager back one page and refreshes the title bar's arrows. It does
 * nothing at index 0 or when the pager or adapter is missing.
 */
package app.market.detail.offer;

import android.view.View;

public class PrevPageClickListener implements View.OnClickListener {
    public final StockTitleBar titleBar;

    public PrevPageClickListener(StockTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        // The activity's index is updated first, and the pager then follows it.
        if (!(this.titleBar.activity.pager == null || this.titleBar.activity.adapter == null || this.titleBar.activity.index <= 0)) {
            this.titleBar.activity.index = this.titleBar.activity.index - 1;
            this.titleBar.activity.pager.setCurrentItem(this.titleBar.activity.index);
            if (this.titleBar.activity.adapter.getCount() > 1) {
                boolean showFront;
                StockTitleBar detailBar = this.titleBar.activity.detailHelper;
                // Moving from index 1 to 0 hides the back arrow. With 3 pages the forward arrow
                // stays, since 0 < 2.
                if (this.titleBar.activity.index > 0) {
                    showFront = true;
                } else {
                    showFront = false;
                }
                int index = this.titleBar.activity.index;
                int count = this.titleBar.activity.adapter.getCount() - 1;
                boolean showBack = index < count;
                detailBar.setArrowVisibility(showFront, showBack);
            }
        }
    }
}

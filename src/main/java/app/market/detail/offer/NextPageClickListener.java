/*
 * Advances the host activity's pager by one page and refreshes the title bar's arrows. It does
 * nothing on the last page or when the pager or adapter is missing.
 */
package app.market.detail.offer;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener {
    public final StockTitleBar titleBar;

    public NextPageClickListener(StockTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        // The guard treats count - 1 as the last index. For example, with 3 pages, index 2 stops
        // here.
        if (!(this.titleBar.activity.pager == null || this.titleBar.activity.adapter == null || this.titleBar.activity.index >= this.titleBar.activity.adapter.getCount() - 1)) {
            this.titleBar.activity.index = this.titleBar.activity.index + 1;
            this.titleBar.activity.pager.setCurrentItem(this.titleBar.activity.index);
            if (this.titleBar.activity.adapter.getCount() > 1) {
                boolean showFront;
                StockTitleBar detailBar = this.titleBar.activity.detailHelper;
                if (this.titleBar.activity.index > 0) {
                    showFront = true;
                } else {
                    showFront = false;
                }
                int index = this.titleBar.activity.index;
                int count = this.titleBar.activity.adapter.getCount() - 1;
                // Moving from index 0 to 1 of 3 pages shows both arrows. Reaching index 2 hides
                // the forward arrow.
                boolean showBack = index < count;
                detailBar.setArrowVisibility(showFront, showBack);
            }
        }
    }
}

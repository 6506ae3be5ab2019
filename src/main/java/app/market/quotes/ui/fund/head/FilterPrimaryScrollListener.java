/*
 * Records the primary list's first visible row each time scrolling settles, so that the popup's
 * update() can restore it the next time it opens.
 */
package app.market.quotes.ui.fund.head;

import android.widget.AbsListView;

public class FilterPrimaryScrollListener implements AbsListView.OnScrollListener {
    public final DoubleFilterView filter;

    public FilterPrimaryScrollListener(DoubleFilterView filter) {
        this.filter = filter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            filter.primaryScrollPosition = view.getFirstVisiblePosition();
        }
    }

    /**
     * Positions are read only once scrolling stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

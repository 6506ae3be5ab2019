/*
 * Passes the chart panel's touch state on to the fragment and its scroll containers. The state is
 * stored in the fragment's isFirstShown flag, which the app bar listener also reads, and the same
 * flag is pushed to the coordinator layout, the toolbar layout and the outer detail view pager.
 */
package app.stock.detail.page;

import app.market.detail.offer.StockChartPanel;

import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;
import com.jd.jr.stock.market.detail.custom.widget.StockDetailViewPager;

import stock.detail.callback.DetailMarker;

public class ChartTouchListener implements StockChartPanel.ChartStateListener {

    public final StockDetailFragment fragment;

    public ChartTouchListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void setTouchInChart(boolean isTouchInChart) {
        // Touching disables pull-to-refresh, but releasing does not re-enable it here; the app bar
        // listener re-enables it on the next expanded state.
        fragment.isFirstShown = isTouchInChart;
        if (isTouchInChart) {
            fragment.refreshLayout.setEnabled(false);
        }
        fragment.coordinatorLayout.setIsTouchInChart(fragment.isFirstShown);
        fragment.toolbarLayout.setIsTouchInChart(fragment.isFirstShown);
        DetailMarker detailContainer = fragment.detailContainer;
        if (null != detailContainer) {
            boolean touchInChart = fragment.isFirstShown;
            // The cast requires detailContainer to be a StockDetailContainerActivity, or a
            // ClassCastException is thrown.
            StockDetailViewPager pager = ((StockDetailContainerActivity) detailContainer).pager;
            if (pager != null) {
                pager.setIsTouchInChart(touchInChart);
            }
        }
    }
}

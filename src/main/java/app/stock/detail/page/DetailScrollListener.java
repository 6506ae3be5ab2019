/*
 * Mirrors the coordinator layout's scroll state into the fragment's isDataLoading flag and into
 * the chart fragment currently shown in the quote panel.
 */
package app.stock.detail.page;

import app.market.detail.offer.StockChartPanel;
import app.chart.popup.ChartTabManager;

import com.jd.jr.stock.frame.widget.CustomCoordinatorLayout;

public class DetailScrollListener implements CustomCoordinatorLayout.OnScrollStateListener {

    public final StockDetailFragment fragment;

    public DetailScrollListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(boolean scrollStatus) {
        // The flag is stored even when no chart is present.
        fragment.isDataLoading = scrollStatus;
        StockChartPanel quoteModule = fragment.quoteModule;
        if (quoteModule != null) {
            ChartTabManager tabManager = quoteModule.chartView;
            // Both the tab manager and its current fragment may be null before the chart is built,
            // so both are checked.
            if (tabManager != null && tabManager.getCurrentFragment() != null) {
                quoteModule.chartView.getCurrentFragment().setScrollStatus(scrollStatus);
            }
        }
    }
}

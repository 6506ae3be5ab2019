/*
 * Adapts a StockDetailFragment to the chart panel's ChartHost interface by holding a reference to
 * it.
 */
package app.stock.detail.page;

import app.market.detail.offer.StockChartPanel;

public class DetailFragmentListener implements StockChartPanel.ChartHost {

    public final StockDetailFragment fragment;

    public DetailFragmentListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Loads more of the filtered ETF list when the adapter asks, calling loadData with the second flag
 * true. Unlike refresh, it leaves the page number as it is.
 */
package market.listener;

import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterListActivity;

public class USEtfFilterListReloadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final USMarketEtfFilterListActivity activity;

    public USEtfFilterListReloadListener(USMarketEtfFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadData(false, true);
    }
}

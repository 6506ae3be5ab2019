/*
 * Loads more of the change list when the adapter asks, calling loadPage with the second flag true.
 * Unlike refresh, it keeps the current page number.
 */
package market.listener;

import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketChangeTopListActivity;

public class USChangeTopReloadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final USMarketChangeTopListActivity activity;

    public USChangeTopReloadListener(USMarketChangeTopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(false, true);
    }
}

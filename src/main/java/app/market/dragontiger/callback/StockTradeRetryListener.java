/*
 * Forwards the adapter's load-more signal to activity.requestData. Unlike the refresh listener, it
 * leaves the page number unchanged.
 */
package app.market.dragontiger.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.ui.activity.StockTradeDataActivity;

public class StockTradeRetryListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final StockTradeDataActivity activity;

    public StockTradeRetryListener(StockTradeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }

}

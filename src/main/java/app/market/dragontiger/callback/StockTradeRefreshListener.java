/*
 * On pull-to-refresh, this sets the recycler back to page 1 and asks the activity to request data
 * again.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.StockTradeDataActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class StockTradeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StockTradeDataActivity activity;

    public StockTradeRefreshListener(StockTradeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.recyclerView.setPageNum(1);
        activity.requestData();
        // The spinner is cleared as soon as requestData returns, not when the request's result
        // arrives.
        activity.refreshLayout.setRefreshing(false);
    }

}

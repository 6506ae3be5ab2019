/*
 * On the adapter's load-more event, asks the margin trading activity for more trade items by
 * calling loadTradeItems with false.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 上拉加载更多监听器
 */
public class MarginLoadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final MarginTradingActivity activity;

    public MarginLoadListener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadTradeItems(false);
    }
}

/*
 * Load-more handler for the margin-trading list. It logs under the rzrq tag and calls
 * loadData(false), the opposite flag from the retry and pull-to-refresh paths, which pass true.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.MarketRzrqActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:融资融券加载更多监听
 */
public final class MarketRzrqRefreshListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final MarketRzrqActivity activity;

    public MarketRzrqRefreshListener(MarketRzrqActivity marketRzrqActivity) {
        this.activity = marketRzrqActivity;
    }

    @Override
    public final void onLoadMore() {
        LogUtils.i("rzrq", "refresh  start  false !!");
        this.activity.loadData(false);
    }
}

package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import widget.refresh.pull.listener.PullRefreshListener;

/**
 * 下拉刷新：从第一页重新加载
 */
public class MarginRefreshListener implements PullRefreshListener {

    public final MarginTradingActivity activity;

    public MarginRefreshListener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reset to page 1 so the refresh reloads from the start rather than the current page.
        activity.recyclerView.setPageNum(1);
        activity.loadHeaderData(false);
    }
}

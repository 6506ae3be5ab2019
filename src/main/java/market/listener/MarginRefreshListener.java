/*
 * On swipe-to-refresh, rewinds margin trading paging to page 1 and reloads the header data with
 * false, where the date-set path passes true.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新：从第一页重新加载
 */
public class MarginRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MarginTradingActivity activity;

    public MarginRefreshListener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.recyclerView.setPageNum(1);
        activity.loadHeaderData(false);
    }
}

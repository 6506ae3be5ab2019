/*
 * Pull-to-refresh handler for the margin-trading screen, with the same branching as
 * MarketRzrqLoadListener. It fetches the date list while dateList is null and otherwise reloads
 * through loadData(true).
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.MarketRzrqActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 描述:融资融券下拉刷新
 */
public final class MarketRzrqRetryListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MarketRzrqActivity activity;

    public MarketRzrqRetryListener(MarketRzrqActivity marketRzrqActivity) {
        this.activity = marketRzrqActivity;
    }

    @Override
    public final void onRefresh() {
        MarketRzrqActivity marketRzrqActivity = this.activity;
        if (marketRzrqActivity.dateList == null) {
            marketRzrqActivity.fetchDateList();
        } else {
            marketRzrqActivity.loadData(true);
        }
    }
}

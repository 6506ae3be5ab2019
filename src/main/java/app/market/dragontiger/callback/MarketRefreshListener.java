/*
 * On pull-to-refresh, turns off the owner's refresh indicator at once and then calls
 * loadData(false, false) on the BaseRefreshListActivity owner.
 */
package app.market.dragontiger.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * 下拉刷新事件
 */
public class MarketRefreshListener implements OnRefreshListener {
    public final BaseRefreshListActivity owner;

    public MarketRefreshListener(BaseRefreshListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshLayout.setRefreshing(false);
        owner.loadData(false, false);
    }
}

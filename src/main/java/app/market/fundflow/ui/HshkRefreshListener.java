/*
 * Handles pull-to-refresh for an HshkTongFragment by reloading both its list and its header for
 * the market type fixed at construction.
 */
package app.market.fundflow.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class HshkRefreshListener implements OnRefreshListener {
    public final HshkTongFragment fragment;
    public final String marketType;

    public HshkRefreshListener(HshkTongFragment fragment, String marketType){
        this.fragment = fragment;
        this.marketType = marketType;
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, because neither load callback stops it when the load
        // finishes.
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadListData(marketType);
        fragment.loadHeadData(marketType);
    }
}

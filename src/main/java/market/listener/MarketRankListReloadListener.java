/*
 * On swipe-to-refresh, clears the rank list's remembered scroll position, stops the refresh
 * spinner at once and reloads indices 0 to pageSize.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarketRankListNewActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class MarketRankListReloadListener implements OnRefreshListener {
  private final MarketRankListNewActivity activity;

  public MarketRankListReloadListener(MarketRankListNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // -1 differs from every real position, so the next scroll stop fetches data even at position
    // 0.
    activity.selectedPosition = -1;
    activity.refreshLayout.setRefreshing(false);
    activity.loadRankData(0, activity.pageSize, true, false);
  }
}

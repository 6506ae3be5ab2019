/*
 * On swipe-to-refresh, resets the details list to page 1 and then calls
 * loadDetails(Boolean.FALSE), so the reload fetches the first page again.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingDetailsActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class MarginTradingReloadListener implements OnRefreshListener {
  private final MarginTradingDetailsActivity activity;

  public MarginTradingReloadListener(MarginTradingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.recyclerView.setPageNum(1);
    activity.loadDetails(Boolean.FALSE);
  }
}

/*
 * Forwards the adapter's load-more callback on the margin-trading details list to
 * loadDetails(Boolean.FALSE), without the reset to page 1 that the reload listener does first.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingDetailsActivity;

import app.ui.adapter2.AbstractRecyclerAdapter.OnLoadMoreListener;

public class MarginTradingRefreshListener implements OnLoadMoreListener {
  private final MarginTradingDetailsActivity activity;

  public MarginTradingRefreshListener(MarginTradingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadDetails(Boolean.FALSE);
  }
}

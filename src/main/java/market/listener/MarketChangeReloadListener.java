/*
 * Forwards a swipe-to-refresh on the top-industry screen to loadIndustryList(false); the sort
 * toggle calls it with true after resetting to page 1.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarketChangeTopIndustryActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class MarketChangeReloadListener implements OnRefreshListener {
  private final MarketChangeTopIndustryActivity activity;

  public MarketChangeReloadListener(MarketChangeTopIndustryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadIndustryList(false);
  }
}

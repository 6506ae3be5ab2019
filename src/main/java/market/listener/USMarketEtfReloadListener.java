/*
 * On swipe-to-refresh of the US ETF main screen, replaces the banner request with a new
 * USMarketEtfTopCallback and reloads the categories with loadCategories(false).
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListMainActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class USMarketEtfReloadListener implements OnRefreshListener {
  private final USMarketEtfListMainActivity activity;

  public USMarketEtfReloadListener(final USMarketEtfListMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (activity.bannerTask != null) {
      // Cancelling first stops an older banner response from overwriting topItems after the new
      // one.
      activity.bannerTask.execCancel(true);
    }
    activity.bannerTask = new USMarketEtfTopCallback(activity, activity);
    activity.bannerTask.exec();
    activity.loadCategories(false);
  }
}

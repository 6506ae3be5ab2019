package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.MarketChangeTopIndustryActivity;

import lib.pull.refresh.listener.PullRefreshListener;

public class MarketChangeReloadListener implements PullRefreshListener {
  private final MarketChangeTopIndustryActivity activity;

  public MarketChangeReloadListener(MarketChangeTopIndustryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh passes false, where a sort change passes true.
    activity.loadIndustryList(false);
  }
}

/*
 * Forwards the adapter's load-more callback on the US ETF list to loadEtfList(false, true), so the
 * activity does the paging.
 */
package market.listener;

import app.ui.adapter2.AbstractRecyclerAdapter.OnLoadMoreListener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;

/**
 * {@link USMarketEtfListActivity}的加载更多监听器.
 */
public class USMarketEtfRefreshListener implements OnLoadMoreListener {
  private final USMarketEtfListActivity activity;

  public USMarketEtfRefreshListener(USMarketEtfListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadEtfList(false, true);
  }
}

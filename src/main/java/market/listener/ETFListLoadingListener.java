/*
 * Passes the adapter's load-more callback to loadEtfData(true); the same screen's reload listener
 * passes false, so the flag is what tells the two requests apart.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.ETFListActiivity;

import app.ui.adapter2.AbstractRecyclerAdapter.OnLoadMoreListener;

/**
 * {@link ETFListActiivity}的加载更多监听
 */
public final class ETFListLoadingListener implements OnLoadMoreListener {
  private final ETFListActiivity activity;

  public ETFListLoadingListener(ETFListActiivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore() {
    activity.loadEtfData(true);
  }
}

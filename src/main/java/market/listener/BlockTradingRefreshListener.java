/*
 * Forwards the adapter's load-more callback on the block-trading list to loadData(false, true),
 * the same flags the detail screen uses for paging.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingActivity;

import app.ui.adapter2.AbstractRecyclerAdapter.OnLoadMoreListener;

public class BlockTradingRefreshListener implements OnLoadMoreListener {
  private final BlockTradingActivity activity;

  public BlockTradingRefreshListener(BlockTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadData(false, true);
  }
}

/*
 * Forwards the list adapter's load-more request on the block-trading detail screen to
 * loadData(false, true), so the activity does the paging.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter.OnLoadMoreListener;

public class BlockTradingDetailRefreshListener implements OnLoadMoreListener {
  private final BlockTradingDetailActivity activity;

  public BlockTradingDetailRefreshListener(BlockTradingDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadData(false, true);
  }
}

/*
 * Forwards a swipe-to-refresh on the block-trading list to loadData(false, false), unlike the date
 * picker's loadData(true, false) and load-more's loadData(false, true).
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class BlockTradingReloadListener implements OnRefreshListener {
  private final BlockTradingActivity activity;

  public BlockTradingReloadListener(BlockTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadData(false, false);
  }
}

/*
 * Title-bar button handler for the block-trading screen that records a block search through
 * SearchStatTracker. It passes the activity with the fixed arguments 0 and "6".
 */
package market.listener;

import android.view.View;

import app.stock.track.SearchStatTracker;
import app.ui.titlebar.TitleBarImageButton.ButtonClickListener;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingActivity;

public class BlockTradingOpenListener implements ButtonClickListener {

  private final BlockTradingActivity activity;

  public BlockTradingOpenListener(BlockTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SearchStatTracker.getInstance().trackBlockSearch(activity, 0, "6");
  }
}

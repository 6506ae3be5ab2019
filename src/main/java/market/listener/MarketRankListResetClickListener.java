/*
 * Resets the rank list like swipe-to-refresh does, but passes true as loadRankData's last
 * argument. Setting selectedPosition to -1 forces a fetch at the next scroll stop.
 */
package market.listener;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.activity.MarketRankListNewActivity;

/**
 * 重置点击
 */
public class MarketRankListResetClickListener implements View.OnClickListener {

  private final MarketRankListNewActivity activity;

  public MarketRankListResetClickListener(MarketRankListNewActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onClick(View v) {
    activity.selectedPosition = -1;
    activity.loadRankData(0, activity.pageSize, true, true);
  }
}

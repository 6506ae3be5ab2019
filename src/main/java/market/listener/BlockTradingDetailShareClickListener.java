/*
 * Handles a title-bar click on the block-trading detail screen by reporting the activity's stock
 * code through StockStatTracker.trackStockCode. The report is sent only when AppUtils finds the
 * activity available and the tracker instance has a listener set.
 */
package market.listener;

import android.view.View;

import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.util2.AppUtils;
import app.stock.track.StockStatTracker;
import app.ui.titlebar.TitleBar2.TitleClickListener;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingDetailActivity;

public class BlockTradingDetailShareClickListener implements TitleClickListener {
  private final BlockTradingDetailActivity activity;

  public BlockTradingDetailShareClickListener(final BlockTradingDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String tradedate = "";
    if (activity.dataList != null && activity.dataList.size() > 0) {
      tradedate = activity.dataList.get(0).tradedate;
    }
    final StockStatTracker tracker = StockStatTracker.getInstance();
    final Market market = Market.CN;
    final StockCategory category = StockCategory.BASE;
    market.getValue();
    category.getValue();
    final String stockCode = activity.stockCode;
    // Both checks must pass; when there is no tracker listener, the click has no effect.
    if (AppUtils.isAvailable(activity) && tracker.listener != null) {
      StockStatTracker.trackStockCode(activity, stockCode);
    }
  }
}

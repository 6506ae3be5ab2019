/*
 * Handles a title-bar click on the margin-trading details screen by reporting the activity's code
 * through StockStatTracker.trackStockCode. The report is sent only when AppUtils finds the
 * activity available and the tracker has a listener.
 */
package market.listener;

import android.view.View;

import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.util2.AppUtils;
import app.stock.track.StockStatTracker;
import app.ui.titlebar.TitleBar2.TitleClickListener;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingDetailsActivity;

public class MarginTradingShareClickListener implements TitleClickListener {
  private final MarginTradingDetailsActivity activity;

  public MarginTradingShareClickListener(final MarginTradingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String tradeDate = "";
    if (activity.dataList != null && activity.dataList.size() > 0) {
      tradeDate = activity.dataList.get(0).tradeDate;
    }
    final StockStatTracker tracker = StockStatTracker.getInstance();
    final Market market = Market.CN;
    final StockCategory category = StockCategory.BASE;
    market.getValue();
    category.getValue();
    final String code = activity.code;
    // When there is no tracker listener, the click has no effect.
    if (AppUtils.isAvailable(activity) && tracker.listener != null) {
      StockStatTracker.trackStockCode(activity, code);
    }
  }
}

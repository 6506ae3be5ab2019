/*
 * Handles success of the margin-trading totals request. It stores the server time and clears the
 * adapter's list and trend items. With totals present, it shows the chart, loads the trade items
 * and starts a new MarginTradeTrendCallback; with no totals, it hides the chart. A failed request
 * leaves the screen unchanged.
 */
package market.listener;

import android.content.Context;

import app.market.etf.request.MarginTradeTotalRequest;

import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;
import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import java.util.ArrayList;

public class MarginTradeTotalCallback extends MarginTradeTotalRequest {
  private final MarginTradingActivity activity;
  private final boolean reload;

  public MarginTradeTotalCallback(final MarginTradingActivity activity, final Context context,
      final boolean loading, final String cdate, final boolean reload) {
    super(context, loading, cdate);
    this.activity = activity;
    this.reload = reload;
  }

  @Override
  public void onExecSuccess(final Object result) {
    MarginTradeMarketTotalBean resultBean = (MarginTradeMarketTotalBean) result;
    if (resultBean != null) {
      // lastTime is updated even when the response carries no totals.
      activity.lastTime = resultBean.systime;
    }
    // Clearing before the branch means an empty response also leaves an empty list and no trend
    // line.
    activity.adapter.refresh(new ArrayList<>());
    activity.adapter.trendItems = new ArrayList<>();
    if (resultBean != null && resultBean.data != null && resultBean.data.size() > 0) {
      activity.adapter.marginTotals = resultBean.data;
      // 设置图表项可见
      activity.adapter.chartVisible = true;
      activity.loadTradeItems(reload);
      // 加载融资融券余额的趋势数据
      if (activity.tradeFilter != null) {
        // Cancelling the previous trend request stops an older response from overwriting
        // trendItems after this one.
        activity.tradeFilter.execCancel(true);
      }
      // The reload flag becomes the trend request's loading argument, and the adapter's current
      // tipText becomes its cdate.
      activity.tradeFilter = new MarginTradeTrendCallback(activity, activity, reload,
          activity.adapter.tipText);
      activity.tradeFilter.exec();
    } else {
      // 设置图表项隐藏
      activity.adapter.chartVisible = false;
    }
    // A single redraw covers both the visible-chart and hidden-chart cases.
    activity.adapter.notifyDataSetChanged();
  }

  @Override
  public void onExecFault(String errorCode, String errorMsg) {
  }
}

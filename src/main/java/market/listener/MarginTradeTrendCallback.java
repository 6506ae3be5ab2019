/*
 * Handles success of the margin-trading trend request by putting the returned trend points into
 * the activity's adapter and redrawing it. On the first successful response only, it also turns
 * the response's ndate into a yyyy-MM-dd tip text and marks the adapter as loaded.
 */
package market.listener;

import android.content.Context;

import app.market.etf.request.MarginTradeTrendRequest;

import com.jd.jr.stock.market.quotes.bean.MarginTradeTrendBean;
import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util2.ConvertUtils;

public class MarginTradeTrendCallback extends MarginTradeTrendRequest {
  private final MarginTradingActivity activity;

  public MarginTradeTrendCallback(final MarginTradingActivity activity, final Context context,
      final boolean loading, final String cdate) {
    super(context, loading, cdate);
    this.activity = activity;
  }

  @Override
  public void onExecSuccess(final Object result) {
    MarginTradeTrendBean resultBean = (MarginTradeTrendBean) result;
    // If data or trends is missing, nothing changes and no redraw happens.
    if (resultBean != null && resultBean.data != null && resultBean.data.trends != null) {
      // loaded stays true after this, so later responses keep the first tip text.
      if (!activity.adapter.loaded) {
        final String ndate = resultBean.data.ndate;
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        try {
          // ndate is read first as epoch milliseconds. If it is not a number, it is parsed as
          // "yyyy-MM-dd HH:mm:ss" instead, and the tip is formatted from that.
          long millis = Long.valueOf(ndate);
          date = new Date(millis);
        } catch (NumberFormatException e) {
          date = ConvertUtils.parseDate(ndate, "yyyy-MM-dd HH:mm:ss");
        }
        activity.adapter.tipText = dateFormatter.format(date);
        activity.adapter.loaded = true;
      }
      activity.adapter.trendItems = resultBean.data.trends;
      activity.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onExecFault(final String errorCode, final String errorMsg) {

  }
}

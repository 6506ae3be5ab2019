/*
 * Handles success of the US ETF top request by putting the returned data into the adapter's
 * topItems and redrawing the list. A null result or null data leaves the current items in place.
 */
package market.listener;

import android.content.Context;

import app.market.etf.request.UsMarketEtfTopRequest;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfTopBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListMainActivity;

public class USMarketEtfTopCallback extends UsMarketEtfTopRequest {
  private final USMarketEtfListMainActivity activity;

  public USMarketEtfTopCallback(USMarketEtfListMainActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onExecSuccess(Object result) {
    USMarketEtfTopBean resultBean = (USMarketEtfTopBean) result;
    if (resultBean != null && resultBean.data != null) {
      activity.adapter.topItems = resultBean.data;
      activity.adapter.notifyDataSetChanged();
    }
  }
}

/*
 * Handles taps on rows of the ETF list. The tapped position is looked up in the activity's status
 * list, and the row's "code" and "name" values are sent to StockStatTracker.trackBonusDetail.
 */
package market.listener;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.ui.adapter2.AbstractRecyclerAdapter.OnItemClickListener;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.quotes.ui.activity.ETFListActiivity;

import java.util.ArrayList;

/**
 * {@link ETFListActiivity}的条目的点击监听
 */
public final class ETFListItemClickListener implements OnItemClickListener {
  private final ETFListActiivity activity;

  public ETFListItemClickListener(ETFListActiivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(View itemView, int position) {
    ArrayList<BaseInfoBean> statusList = activity.getStatusList();
    // A null list, or a position outside it, makes the tap do nothing, so a tap after the list has
    // shrunk never indexes past its end.
    if (statusList != null && position >= 0 && position < statusList.size()) {
      BaseInfoBean baseInfoBean = null;
      baseInfoBean = statusList.get(position);
      // A null row gives a null code and a null name, and both are still passed to the tracker.
      String code = baseInfoBean != null ? baseInfoBean.getString("code") : null;
      baseInfoBean = statusList.get(position);
      String name = baseInfoBean != null ? baseInfoBean.getString("name") : null;
      StockStatTracker.trackBonusDetail(activity, code, name);
    }
  }
}

/*
 * Passes the adapter's empty-view reload callback to loadEtfData(false), the counterpart of the
 * load-more listener, which passes true.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.ETFListActiivity;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

/**
 * {@link ETFListActiivity}的接口监听刷新数据
 */
public final class ETFListRefreshListener implements OnEmptyReloadListener {
  private final ETFListActiivity activity;

  public ETFListRefreshListener(ETFListActiivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReload() {
    activity.loadEtfData(false);
  }
}

package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.SelfStockDzjyActivity;

import app.market.trade.presenter.SelfStockDzjyPresenter;
import app.ui.refresh.listener.PullRefreshListener;

/**
 * Pull-to-refresh handler for one stock's block-trade list.
 */
public final class SelfStockDzjyRefreshListener implements PullRefreshListener {
    public final SelfStockDzjyActivity activity;

    public SelfStockDzjyRefreshListener(SelfStockDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        LogUtils.i("rzrq", "refresh  start  true !!");
        SelfStockDzjyActivity selfStockDzjyActivity = activity;
        ((SelfStockDzjyPresenter) selfStockDzjyActivity.presenter).loadSelfStockDzjy(selfStockDzjyActivity, true, selfStockDzjyActivity.stockCode);
    }
}

/*
 * On pull-to-refresh, logs under the rzrq tag and reloads self-stock Dzjy data through the
 * activity's mPresenter, passing true and stockCode. This is the same call the Dzjy reload
 * listener and post runnable make.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.SelfStockDzjyActivity;

import app.market.trade.presenter.SelfStockDzjyPresenter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SelfStockDzjyRefreshListener implements OnRefreshListener {
    public final SelfStockDzjyActivity activity;

    public SelfStockDzjyRefreshListener(SelfStockDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        LogUtils.i("rzrq", "refresh  start  true !!");
        SelfStockDzjyActivity selfStockDzjyActivity = activity;
        ((SelfStockDzjyPresenter) selfStockDzjyActivity.mPresenter).loadSelfStockDzjy(selfStockDzjyActivity, true, selfStockDzjyActivity.stockCode);
    }
}

/*
 * When the adapter reaches its load-more point, logs under the rzrq tag and calls
 * loadSelfStockDzjy with false and the activity's stockCode. The false flag is what sets this path
 * apart from the refresh, reload and post paths, which all pass true.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.SelfStockDzjyActivity;

import app.market.trade.presenter.SelfStockDzjyPresenter;
import app.ui.adapter2.AbstractRecyclerAdapter;

public final class SelfStockDzjyRefreshOffListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final SelfStockDzjyActivity activity;

    public SelfStockDzjyRefreshOffListener(SelfStockDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        final SelfStockDzjyActivity selfStockDzjyActivity = this.activity;
        LogUtils.i("rzrq", "refresh  start  false !!");
        ((SelfStockDzjyPresenter) selfStockDzjyActivity.mPresenter).loadSelfStockDzjy(selfStockDzjyActivity, false, selfStockDzjyActivity.stockCode);
    }
}

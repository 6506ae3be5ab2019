/*
 * Runnable that, when run, casts the activity's mPresenter to SelfStockDzjyPresenter and calls
 * loadSelfStockDzjy with the activity, true and its stockCode.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.SelfStockDzjyActivity;

import app.market.trade.presenter.SelfStockDzjyPresenter;

public final class SelfStockDzjyPostRunnable implements Runnable {
    public final SelfStockDzjyActivity activity;

    public SelfStockDzjyPostRunnable(SelfStockDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelfStockDzjyActivity selfStockDzjyActivity = activity;
        ((SelfStockDzjyPresenter) selfStockDzjyActivity.mPresenter).loadSelfStockDzjy(selfStockDzjyActivity, true, selfStockDzjyActivity.stockCode);
    }
}

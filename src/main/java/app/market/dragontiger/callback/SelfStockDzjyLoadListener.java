/*
 * Reloads self-stock Dzjy data when the adapter's empty view asks for it. It calls the activity's
 * presenter with the activity, true and the activity's stockCode. The mPresenter field is cast to
 * SelfStockDzjyPresenter, so it must hold that type.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.SelfStockDzjyActivity;

import app.market.trade.presenter.SelfStockDzjyPresenter;
import app.ui.adapter2.AbstractRecyclerAdapter;

public final class SelfStockDzjyLoadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final SelfStockDzjyActivity activity;

    public SelfStockDzjyLoadListener(SelfStockDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        SelfStockDzjyActivity selfStockDzjyActivity = activity;
        ((SelfStockDzjyPresenter) selfStockDzjyActivity.mPresenter).loadSelfStockDzjy(selfStockDzjyActivity, true, selfStockDzjyActivity.stockCode);
    }
}

/*
 * Reloads self-stock Rzrq data when the adapter's empty view asks for it. It calls
 * loadSelfStockRzrq on the activity's mPresenter with the activity, true and its uCode, and unlike
 * the Dzjy listeners needs no cast.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.SelfStockRzrqActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

public final class SelfStockRzrqLoadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final SelfStockRzrqActivity activity;

    public SelfStockRzrqLoadListener(SelfStockRzrqActivity selfStockRzrqActivity) {
        this.activity = selfStockRzrqActivity;
    }

    @Override
    public final void onReload() {
        SelfStockRzrqActivity selfStockRzrqActivity = activity;
        selfStockRzrqActivity.mPresenter.loadSelfStockRzrq(selfStockRzrqActivity, true, selfStockRzrqActivity.uCode);
    }
}

/*
 * Empty-view retry for the restricted-share market screen. pageNum is set to 1 before
 * loadData(false) runs, so the reload starts with the first page number in place.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.NonTradableMarketActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:限售解禁空页面重试
 */
public final class NonTradableMarketRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final NonTradableMarketActivity activity;

    public NonTradableMarketRefreshListener(NonTradableMarketActivity nonTradableMarketActivity) {
        this.activity = nonTradableMarketActivity;
    }

    @Override
    public final void onReload() {
        this.activity.pageNum = 1;
        this.activity.loadData(false);
    }
}

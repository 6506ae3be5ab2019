/*
 * Load-more handler for the restricted-share market list. It calls loadData(true), and it is the
 * only listener in this package that passes true to NonTradableMarketActivity.loadData.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.NonTradableMarketActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述: 限售解禁的加载更多监听
 */
public final class NonTradableMarketLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final NonTradableMarketActivity activity;

    public NonTradableMarketLoadMoreListener(NonTradableMarketActivity nonTradableMarketActivity) {
        this.activity = nonTradableMarketActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadData(true);
    }
}

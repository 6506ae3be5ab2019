/*
 * Load-more hook for the dividend market list. It calls BonusShareMarketActivity.loadBonusPage
 * with the flag set to true, while BonusShareTradeDayCallback passes false for the first page.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:分红送配加载更多监听
 */
public final class BonusShareLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final BonusShareMarketActivity activity;

    public BonusShareLoadMoreListener(BonusShareMarketActivity bonusShareMarketActivity) {
        this.activity = bonusShareMarketActivity;
    }

    @Override
    public final void onLoadMore() {
        BonusShareMarketActivity.loadBonusPage(activity, true);
    }
}

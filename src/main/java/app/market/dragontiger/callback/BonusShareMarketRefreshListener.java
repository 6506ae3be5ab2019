/*
 * Retry action for the dividend market list's empty view. It sets the activity's pageNum back to 1
 * before calling loadMarketData, so the reload starts with the first page number already set.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:分红送配刷新监听器
 */
public final class BonusShareMarketRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final BonusShareMarketActivity activity;

    public BonusShareMarketRefreshListener(BonusShareMarketActivity bonusShareMarketActivity) {
        this.activity = bonusShareMarketActivity;
    }

    @Override
    public final void onReload() {
        activity.pageNum = 1;
        activity.loadMarketData();
    }
}

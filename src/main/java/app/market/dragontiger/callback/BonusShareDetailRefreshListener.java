/*
 * Retry action for BonusShareDetailActivity's empty view. It sets the recy_bonus list back to page
 * 1 and then reloads the detail data with loadBonusDetail.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.BonusShareDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:分红送配刷新监听器
 */
public final class BonusShareDetailRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final BonusShareDetailActivity activity;

    public BonusShareDetailRefreshListener(BonusShareDetailActivity bonusShareDetailActivity) {
        this.activity = bonusShareDetailActivity;
    }

    @Override
    public final void onReload() {
        CustomRecyclerView recyBonus = (CustomRecyclerView) activity.findCachedView(R.id.recy_bonus);
        // The page is reset before loadBonusDetail is called, so that call runs with the list
        // already on page 1.
        recyBonus.setPageNum(1);
        activity.loadBonusDetail();
    }
}

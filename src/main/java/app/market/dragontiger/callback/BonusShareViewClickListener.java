/*
 * Click handler that reloads the dividend market data through loadMarketData. Unlike the
 * empty-view retry listener, it leaves the activity's pageNum unchanged.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

/**
 * 描述:分红送配点击重新加载
 */
public final class BonusShareViewClickListener implements View.OnClickListener {
    public final BonusShareMarketActivity activity;

    public BonusShareViewClickListener(BonusShareMarketActivity bonusShareMarketActivity) {
        this.activity = bonusShareMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadMarketData();
    }
}

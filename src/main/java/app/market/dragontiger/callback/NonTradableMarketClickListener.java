/*
 * Click-to-reload for the restricted-share market screen. It calls loadData(false) without
 * touching pageNum, while the empty-view retry sets pageNum to 1 first.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.market.ui.activity.NonTradableMarketActivity;

/**
 * 描述: 限售解禁点击重新加载
 */
public final class NonTradableMarketClickListener implements View.OnClickListener {
    public final NonTradableMarketActivity activity;

    public NonTradableMarketClickListener(NonTradableMarketActivity nonTradableMarketActivity) {
        this.activity = nonTradableMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadData(false);
    }
}

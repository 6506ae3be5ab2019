/*
 * Empty-view retry for the margin-trading screen. If the activity has no dateList yet, it fetches
 * the date list; otherwise it reloads data with loadData(true).
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.MarketRzrqActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:融资融券空页面的重试
 */
public final class MarketRzrqLoadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final MarketRzrqActivity activity;

    public MarketRzrqLoadListener(MarketRzrqActivity marketRzrqActivity) {
        this.activity = marketRzrqActivity;
    }

    @Override
    public final void onReload() {
        MarketRzrqActivity marketRzrqActivity = this.activity;
        if (marketRzrqActivity.dateList == null) {
            marketRzrqActivity.fetchDateList();
        } else {
            // Passing true matches the pull-to-refresh path, while load-more passes false.
            marketRzrqActivity.loadData(true);
        }
    }
}

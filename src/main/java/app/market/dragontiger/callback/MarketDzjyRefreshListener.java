/*
 * Pull-to-refresh handler for MarketDzjyActivity. It logs the start under the dzjy tag and then
 * calls the activity's static refreshOrLoad, the same entry point that MarketDzjyRunnable uses.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 描述:{@link MarketDzjyActivity} 下拉刷新监听
 */
public final class MarketDzjyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MarketDzjyActivity activity;

    public MarketDzjyRefreshListener(MarketDzjyActivity marketDzjyActivity) {
        this.activity = marketDzjyActivity;
    }

    @Override
    public final void onRefresh() {
        LogUtils.i("dzjy", "refresh  start  true !!");
        MarketDzjyActivity.refreshOrLoad(activity);
    }
}

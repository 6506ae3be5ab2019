/*
 * Wraps MarketDzjyActivity.refreshOrLoad in a Runnable so it can be handed off as a task. run does
 * the same as the pull-to-refresh listener, without its log line.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

/**
 * 描述:{@link MarketDzjyActivity} 刷新任务
 */
public final class MarketDzjyRunnable implements Runnable {
    public final MarketDzjyActivity activity;

    public MarketDzjyRunnable(MarketDzjyActivity marketDzjyActivity) {
        this.activity = marketDzjyActivity;
    }

    @Override
    public final void run() {
        MarketDzjyActivity.refreshOrLoad(activity);
    }
}

/*
 * Runnable that, when run, calls loadSelfStockRzrq on the activity's mPresenter with the activity,
 * true and the activity's uCode.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.SelfStockRzrqActivity;

public final class SelfStockRzrqPostRunnable implements Runnable {
    public final SelfStockRzrqActivity activity;

    public SelfStockRzrqPostRunnable(SelfStockRzrqActivity selfStockRzrqActivity) {
        this.activity = selfStockRzrqActivity;
    }

    @Override
    public final void run() {
        SelfStockRzrqActivity selfStockRzrqActivity = activity;
        selfStockRzrqActivity.mPresenter.loadSelfStockRzrq(selfStockRzrqActivity, true, selfStockRzrqActivity.uCode);
    }
}

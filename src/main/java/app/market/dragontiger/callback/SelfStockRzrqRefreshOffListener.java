/*
 * On load-more, logs under the rzrq tag and calls loadSelfStockRzrq with false and the activity's
 * uCode. The false flag is what sets this path apart from the refresh, reload and post paths,
 * which all pass true.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.SelfStockRzrqActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

public final class SelfStockRzrqRefreshOffListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final SelfStockRzrqActivity activity;

    public SelfStockRzrqRefreshOffListener(SelfStockRzrqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        SelfStockRzrqActivity selfStockRzrqActivity = activity;
        LogUtils.i("rzrq", "refresh  start  false !!");
        selfStockRzrqActivity.mPresenter.loadSelfStockRzrq(selfStockRzrqActivity, false, selfStockRzrqActivity.uCode);
    }
}

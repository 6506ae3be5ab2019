/*
 * On pull-to-refresh, logs under the rzrq tag and calls loadSelfStockRzrq with true and the
 * activity's uCode. This is the same call the Rzrq reload listener and post runnable make.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.ui.activity.SelfStockRzrqActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SelfStockRzrqRefreshListener implements OnRefreshListener {
    public final SelfStockRzrqActivity activity;

    public SelfStockRzrqRefreshListener(SelfStockRzrqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        LogUtils.i("rzrq", "refresh  start  true !!");
        SelfStockRzrqActivity selfStockRzrqActivity = activity;
        selfStockRzrqActivity.mPresenter.loadSelfStockRzrq(selfStockRzrqActivity, true, selfStockRzrqActivity.uCode);
    }
}

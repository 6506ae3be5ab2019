/*
 * Empty-state reload callback that calls FundGeneralSituationActivity.loadData(true) when the
 * adapter's reload is tapped, whereas the swipe-to-refresh listener passes false to the same
 * method.
 */
package fund.ui.situation;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

import com.jd.jr.stock.market.detail.fund.ui.activity.FundGeneralSituationActivity;

public final class FundGeneralSituationShowListener implements OnEmptyReloadListener {
    public final FundGeneralSituationActivity activity;

    public FundGeneralSituationShowListener(FundGeneralSituationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        this.activity.loadData(true);
    }
}

/*
 * Swipe-to-refresh callback that reloads FundGeneralSituationActivity with loadData(false); its
 * empty-view counterpart passes true, so that flag is the only difference between the two reload
 * paths.
 */
package fund.ui.situation;

import com.jd.jr.stock.market.detail.fund.ui.activity.FundGeneralSituationActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FundGeneralSituationHideListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FundGeneralSituationActivity activity;

    public FundGeneralSituationHideListener(FundGeneralSituationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadData(false);
    }
}

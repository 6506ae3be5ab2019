package fund.ui.situation;

import com.jd.jr.stock.market.detail.fund.ui.activity.FundGeneralSituationActivity;

import j.r.a.d;

public final class FundGeneralSituationHideListener implements d.h_2 {
    public final FundGeneralSituationActivity activity;

    public FundGeneralSituationHideListener(FundGeneralSituationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Passes false, while the empty-list reload listener passes true to the same method.
        this.activity.loadData(false);
    }
}

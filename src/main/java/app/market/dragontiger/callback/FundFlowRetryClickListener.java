/*
 * Retries the fund-flow load when its view is clicked, by calling loadData on the FundFlowActivity
 * given at construction; the clicked view itself is not used.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.market.ui.activity.FundFlowActivity;

public final class FundFlowRetryClickListener implements View.OnClickListener {
    public final FundFlowActivity activity;

    public FundFlowRetryClickListener(FundFlowActivity fundFlowActivity) {
        this.activity = fundFlowActivity;
    }

    @Override
    public final void onClick(View view) {
        FundFlowActivity fundFlowActivity = this.activity;
        fundFlowActivity.loadData();
    }
}

/*
 * When the adapter's empty view asks for a reload, requests the first page of fund-flow rows
 * again, from index 0 up to the fragment's page size.
 */
package app.market.fundflow.ui;

import app.ui.adapter2.AbstractRecyclerAdapter;

public final class ResetPageListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final FundFlowFragment fragment;

    public ResetPageListener(FundFlowFragment fundFlowFragment) {
        this.fragment = fundFlowFragment;
    }

    @Override
    public final void onReload() {
        FundFlowFragment fundFlowFragment = this.fragment;
        // Passes true, unlike the scroll listener, which passes false for the same call.
        fundFlowFragment.requestFundFlow(0, fundFlowFragment.pageSize, true);
    }
}

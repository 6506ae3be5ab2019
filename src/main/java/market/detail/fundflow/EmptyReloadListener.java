/*
 * Turns a reload request from the empty view of FundFlowFragment's adapter into a fresh
 * loadFundFlow call on that fragment.
 */
package market.detail.fundflow;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class EmptyReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final FundFlowFragment fragment;

    public EmptyReloadListener(FundFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadFundFlow();
    }
}

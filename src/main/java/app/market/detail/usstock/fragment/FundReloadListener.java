/*
 * Connects the fund list's empty-state reload action to USStockFundFragment.loadFund, which
 * resends the ETF position request.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class FundReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{

    public final USStockFundFragment fragment;

    public FundReloadListener(USStockFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadFund();
    }
}

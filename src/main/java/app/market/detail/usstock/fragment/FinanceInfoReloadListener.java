/*
 * Connects the finance-info list's empty-state reload action to
 * USStockFinanceInfoFragment.loadData, so each reload sends a new finance request.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class FinanceInfoReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{

    public final USStockFinanceInfoFragment fragment;

    public FinanceInfoReloadListener(USStockFinanceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData();
    }
}

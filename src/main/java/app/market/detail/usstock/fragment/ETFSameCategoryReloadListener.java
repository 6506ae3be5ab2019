/*
 * Connects the same-category list's empty-state reload action to
 * USStockETFSameCategoryFragment.loadData, which builds and sends a new request.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class ETFSameCategoryReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{

    public final USStockETFSameCategoryFragment fragment;

    public ETFSameCategoryReloadListener(USStockETFSameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData();
    }
}

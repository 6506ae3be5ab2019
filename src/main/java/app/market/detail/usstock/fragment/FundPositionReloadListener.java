/*
 * Hooks an adapter's empty-state reload action to UsStockIndexFragment, calling its loadData5
 * method each time a reload is asked for.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class FundPositionReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{
    public final UsStockIndexFragment fragment;

    public FundPositionReloadListener(UsStockIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData5();
    }
}

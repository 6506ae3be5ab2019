/*
 * Connects the base-info list's empty-state reload action to USStockBaseInfoFragment.loadData, so
 * a reload sends a fresh request.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class BaseInfoReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{

    public final USStockBaseInfoFragment fragment;

    public BaseInfoReloadListener(USStockBaseInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData();
    }
}

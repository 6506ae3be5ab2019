/*
 * Lets the base-info page list's empty-state reload action call
 * USStockBaseInfoPageFragment.loadData again, which reissues the request once the adapter exists.
 */
package app.market.detail.usstock.fragment;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class BaseInfoPageReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{

    public final USStockBaseInfoPageFragment fragment;

    public BaseInfoPageReloadListener(USStockBaseInfoPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData();
    }
}

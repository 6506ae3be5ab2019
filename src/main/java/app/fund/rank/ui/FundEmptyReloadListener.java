/*
 * When the fund list adapter asks to reload from its empty state, reloads the owning list
 * fragment's first page, replacing any rows it showed.
 */
package app.fund.rank.ui;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 基金列表空视图重新加载
 */
public class FundEmptyReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final FundListFragment fragment;

    public FundEmptyReloadListener(FundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadFundList(false);
    }
}

/*
 * Adapter load-more callback that asks UsEtfListFragment for the next page, without a loading
 * indicator, appending the rows instead of replacing them.
 */
package app.fund.rank.ui;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class EtfLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    private final UsEtfListFragment presenter;

    public EtfLoadMoreListener(UsEtfListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        presenter.loadEtfList(false, true);
    }
}

/*
 * Bridges the fund list adapter's load-more event to the fragment, which fetches the next page and
 * appends it instead of resetting to page one.
 */
package app.fund.rank.ui;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 基金加载更多监听器
 */
public class FundLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final FundListFragment fragment;

    public FundLoadMoreListener(FundListFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onLoadMore() {
        fragment.loadFundList(true);
    }
}

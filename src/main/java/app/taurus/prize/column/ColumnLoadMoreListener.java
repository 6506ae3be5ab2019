/*
 * Load-more listener for a GagsColumnFragment's refresh layout. It advances the fragment's page
 * number and requests that page of 10 entries for the fragment's prizeId.
 */
package app.taurus.prize.column;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public final class ColumnLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final GagsColumnFragment fragment;

    public ColumnLoadMoreListener(GagsColumnFragment gagsColumnFragment) {
        this.fragment = gagsColumnFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        GagsColumnFragment gagsColumnFragment = this.fragment;
        Objects.requireNonNull(gagsColumnFragment);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishLoadMore(5000);
        ColumnPresenter columnPresenter = gagsColumnFragment.presenter;
        // The counter moves before the request is sent: pageNum 2 becomes 3, and page 3 is
        // requested.
        int nextPage = gagsColumnFragment.pageNum + 1;
        gagsColumnFragment.pageNum = nextPage;
        columnPresenter.loadGags(nextPage, 10, "3", gagsColumnFragment.prizeId);
    }
}

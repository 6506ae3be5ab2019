/*
 * Handles pull-up load-more for the tab pager. It advances the selected column's page and asks
 * that column's presenter for the next ten items. It ends the load at once when no tab is selected
 * or the tab's prize is flagged as having no further pages.
 */
package app.home.taurus;

import app.dalmevik.column.ColumnFragment;

import java.util.Objects;

public final class PullLoadListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final DalmeVikFragment fragment;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        DalmeVikFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        // The 5000 ms delayed finish ends the spinner even if no completion event arrives;
        // ListEventObserver ends it sooner on "listNextFinish".
        refreshHandle.finishLoadMore(5000);
        int index = fragment.selectedTab;
        if (index == -1 || fragment.prizes.get(index).isNotNext()) {
            refreshHandle.finishLoadMore();
            return;
        }
        ColumnFragment columnFragment = (ColumnFragment) fragment.tabFragments.get(fragment.selectedTab);
        // pageNum is incremented before the request, so the request always asks for the page after
        // the one last loaded.
        columnFragment.pageNum++;
        columnFragment.presenter.loadGags(columnFragment.pageNum, 10, columnFragment.prizeId, "5");
    }

    public PullLoadListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}

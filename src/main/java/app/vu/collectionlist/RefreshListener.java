/*
 * Reloads from the first page when the user pulls down. It also ends the refresh indicator after
 * 5000 ms if no result has ended it sooner.
 */
package app.vu.collectionlist;

/**
 * 下拉刷新
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final CollectionListView view;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(5000);
        // Resetting to 1 makes setLoadData clear the adapter and end the refresh instead of
        // appending.
        view.pageNum = 1;
        view.presenter.loadPage(view.pageNum, view.pageSize);
    }

    public RefreshListener(CollectionListView view) {
        this.view = view;
    }
}

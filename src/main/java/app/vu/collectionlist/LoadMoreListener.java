/*
 * Loads the next page when the user pulls up. It also ends the load-more indicator after 5000 ms
 * if no result has ended it sooner.
 */
package app.vu.collectionlist;

/**
 * 上拉刷新
 */
public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final CollectionListView view;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishLoadMore(5000);
        // The increment happens before the request, so setLoadData sees a value above 1 and
        // appends. For example, after the first page, the next request asks for page 2.
        view.pageNum++;
        view.presenter.loadPage(view.pageNum, view.pageSize);
    }

    public LoadMoreListener(CollectionListView view) {
        this.view = view;
    }
}

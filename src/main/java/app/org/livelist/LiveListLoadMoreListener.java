/*
 * Loads the next live list page when the user pulls up at the end of the list.
 */
package app.org.livelist;

public final class LiveListLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final LiveListLayout view;

    public LiveListLoadMoreListener(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // The load-more animation is set to end after 5000 ms if no result ends it sooner. The
        // shared page is advanced before the request, so page 1 becomes 2 and pageNum 2 is sent.
        int nextPage = ++view.page;
        view.presenter.loadPage(nextPage, 10);
    }
}

/*
 * Loads the next page when the user pulls up. It increments the view's pageNum and requests that
 * page with the same funcCode, timeStamp and topInfoIds as the first page, ten per page.
 */
package app.home.videoinfo;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final VideoInfoFunctionView view;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout newState) {
        VideoInfoFunctionView refreshLayout = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) newState).finishLoadMore(5000);
        InfoPresenter presenter = refreshLayout.presenter;
        if (presenter != null) {
            // Incremented before the request so that showList sees pageNum above 1 and closes
            // load-more; from page 1 the first pull asks for page 2.
            refreshLayout.pageNum = refreshLayout.pageNum + 1;
            presenter.fetchInfo(refreshLayout.funcCode, refreshLayout.timeStamp, refreshLayout.topInfoIds, refreshLayout.pageNum, 10);
        }
    }

    public LoadMoreListener(VideoInfoFunctionView view) {
        this.view = view;
    }
}

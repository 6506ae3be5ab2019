/*
 * Loads the next page on pull-up. finishLoadMore(5000) closes the indicator after five seconds
 * whatever the request does, then the page counter advances and that page is requested.
 */
package app.hudong.feed;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final HuDongFragment host;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HuDongFragment host = this.host;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // The counter is incremented before loadList, so with pageNum at 1 the presenter is asked
        // for page 2.
        host.pageNum = host.pageNum + 1;
        host.presenter.loadList(host.pageNum);
    }

    public LoadMoreListener(HuDongFragment host) {
        this.host = host;
    }
}

/*
 * Pull-to-refresh handler. finishRefresh(5000) closes the indicator after five seconds regardless
 * of the requests, then pageNum returns to 1 and both page 1 of the list and the banner are
 * requested.
 */
package app.hudong.feed;

public final class PullRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final HuDongFragment host;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HuDongFragment host = this.host;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        host.pageNum = 1;
        host.presenter.loadList(1);
        host.presenter.loadBanner();
    }

    public PullRefreshListener(HuDongFragment host) {
        this.host = host;
    }
}

/*
 * Reloads from the first page on pull-down and resets the shared pageNum, so setListData replaces
 * the list instead of appending.
 */
package app.liveplayback;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final LivePlayBackView view;

    public RefreshListener(LivePlayBackView view) {
        this.view = view;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // Set before the request so that the reply is treated as page 1.
        view.pageNum = 1;
        view.presenter.requestPage(1, 10, view.orgCode);
    }
}

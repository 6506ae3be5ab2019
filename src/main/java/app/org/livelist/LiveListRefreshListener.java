/*
 * Pull-to-refresh handler that resets the shared page to 1 and reloads the first 10 live videos.
 * The refresh animation is set to end after 5000 ms unless a result ends it first.
 */
package app.org.livelist;

public final class LiveListRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final LiveListLayout view;

    public LiveListRefreshListener(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        view.page = 1;
        view.presenter.loadPage(1, 10);
    }
}

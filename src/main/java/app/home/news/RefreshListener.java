/*
 * Handles pull-to-refresh by reloading the fragment's data from page 1.
 */
package app.home.news;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final HomeNewsFragment fragment;

    /**
     * finishRefresh(5000) closes the header after five seconds if the page-1 reply does not close
     * it first.
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HomeNewsFragment homeNewsFragment = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // loadData reads the presenter without checking it, so the call is guarded here.
        if (homeNewsFragment.presenter != null) {
            homeNewsFragment.loadData();
        }
    }

    public RefreshListener(HomeNewsFragment homeNewsFragment) {
        this.fragment = homeNewsFragment;
    }
}

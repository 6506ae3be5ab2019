/*
 * Handles the load-more gesture by raising the fragment's page number and requesting that page
 * from the presenter, passing the request time taken at the last reload.
 */
package app.home.news;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final HomeNewsFragment fragment;

    /**
     * finishLoadMore(5000) ends the loading state after five seconds if no reply arrives sooner;
     * the cast requires the layout to be a SmartRefreshLayout.
     */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HomeNewsFragment homeNewsFragment = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        HomeNewsNewPresenter homeNewsNewPresenter = homeNewsFragment.presenter;
        if (homeNewsNewPresenter != null) {
            // The page is raised only when a presenter exists, so a load-more before onViewCreated
            // leaves the page unchanged.
            int i = homeNewsFragment.page + 1;
            homeNewsFragment.page = i;
            homeNewsNewPresenter.loadHomeData(false, i, homeNewsFragment.lastRequestTime);
        }
    }

    public LoadMoreListener(HomeNewsFragment homeNewsFragment) {
        this.fragment = homeNewsFragment;
    }
}

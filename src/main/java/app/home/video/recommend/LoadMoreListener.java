/*
 * Load-more listener that advances the host fragment's refreshPage and asks the fragment's
 * presenter for that page.
 */
package app.home.video.recommend;

/**
 * description：requests the next page of ten items
 */

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final VideoRecommendFragment host;

    public LoadMoreListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        VideoRecommendFragment host = this.host;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // The counter moves before the request, so a load-more from page 1 asks for page 2. The
        // counter is a field of the fragment, so it persists across gestures.
        host.refreshPage++;
        host.presenter.loadPage(host.refreshPage, 10);
    }
}

/*
 * Refresh listener that asks SmartRefreshLayout to finish the refresh after 5000 ms and then calls
 * the host fragment's loadData.
 */
package app.home.video.recommend;

/**
 * description：reloads the page data on refresh
 */

public final class PlaybackStopListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final VideoRecommendFragment host;

    public PlaybackStopListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        VideoRecommendFragment host = this.host;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // This listener does not reset host.refreshPage itself.
        host.loadData();
    }
}

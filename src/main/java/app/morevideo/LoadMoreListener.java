/*
 * Pull-to-refresh handler for MoreVideoView: it caps the refresh animation, resets paging to the
 * first page and asks the presenter for that page.
 */
package app.morevideo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final MoreVideoView view;

    public LoadMoreListener(MoreVideoView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(5000);
        // Reload from the first page
        view.pageNum = 1;
        // Using page 1 makes setVideoList end the refresh, not a load-more, when data returns. The
        // 5000 ms finishRefresh above closes the animation even if no response arrives. Each
        // request asks for 10 items with an empty funcCode.
        view.presenter.loadVideos("", view.pageNum, 10);
    }
}

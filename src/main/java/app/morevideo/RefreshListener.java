/*
 * Load-more handler for MoreVideoView: it caps the loading animation, moves to the next page and
 * asks the presenter for it.
 */
package app.morevideo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final MoreVideoView view;

    public RefreshListener(MoreVideoView view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishLoadMore(5000);
        // Request the next page
        view.pageNum = view.pageNum + 1;
        // For example, pageNum 1 becomes 2 and page 2 of 10 items is requested. When data returns,
        // setVideoList calls finishLoadMore because the page is above 1; finishLoadMore(5000)
        // above closes it otherwise.
        view.presenter.loadVideos("", view.pageNum, 10);
    }
}

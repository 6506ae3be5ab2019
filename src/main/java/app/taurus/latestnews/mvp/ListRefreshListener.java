/*
 * Load-more handler for the list screen. It advances pageNum and requests that page with the same
 * ids and a page size of 10.
 */
package app.taurus.latestnews.mvp;

import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ListRefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final LatestNewsLayout layout;

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        LatestNewsLayout latestNewsLayout = this.layout;
        Objects.requireNonNull(latestNewsLayout);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // pageNum is incremented before the request, so from page 1 this asks for page 2, and
        // setLatestNewsData then sees 2 and calls finishLoadMore.
        latestNewsLayout.pageNum++;
        latestNewsLayout.presenter.requestList(latestNewsLayout.pageNum, 10, latestNewsLayout.rotationIds);
    }

    public ListRefreshListener(LatestNewsLayout latestNewsLayout) {
        this.layout = latestNewsLayout;
    }
}

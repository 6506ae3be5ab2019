/*
 * Load-more handler: raises the fragment's pageNum and requests that page with a page size of 20.
 */
package home.seec;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SecLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final HomeSecFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(2000);
        // Pre-increment, so the request asks for the new page, and updateSecList later sees
        // pageNum above 1 and appends.
        int page = ++fragment.pageNum;
        fragment.presenter.requestList(20, page, "1");
    }

    public SecLoadMoreListener(HomeSecFragment fragment) {
        this.fragment = fragment;
    }
}

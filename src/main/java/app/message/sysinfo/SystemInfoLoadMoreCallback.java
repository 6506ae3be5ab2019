/*
 * Answers a load-more gesture on the system notice list by advancing the view's page counter and
 * asking the presenter for that page.
 */
package app.message.sysinfo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SystemInfoLoadMoreCallback implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final SystemInfoView view;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        SystemInfoView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(2000);
        // Pre-increment, so after a refresh has set it to 1, this asks for page 2.
        int page = ++view.pageIndex;
        // 10 items per page, 3 is the system notice message type
        view.presenter.loadMessages(page, 10, 3);
    }

    public SystemInfoLoadMoreCallback(SystemInfoView view) {
        this.view = view;
    }
}

package app.message.sysinfo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SystemInfoRefreshCallback implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final SystemInfoView view;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SystemInfoView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(2000);
        // Back to page 1: its reply replaces the list, and the next load-more asks for page 2.
        view.pageIndex = 1;
        // 10 items per page, 3 is the system notice message type
        view.presenter.loadMessages(1, 10, 3);
    }

    public SystemInfoRefreshCallback(SystemInfoView view) {
        this.view = view;
    }
}

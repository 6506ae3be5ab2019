package app.message.sysinfo;

import c.p.a.a.g.i_2;

public final class SystemInfoLoadMoreCallback implements c.p.a.a.m.b {
    public final SystemInfoView view;

    @Override
    public final void a(i_2 refreshLayout) {
        SystemInfoView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).h(2000);
        // The index goes up before the request, so the updater sees a page above 1 and appends to
        // the list.
        int page = ++view.pageIndex;
        // 10 items per page, 3 is the system notice message type
        view.presenter.getMessageList(page, 10, 3);
    }

    public SystemInfoLoadMoreCallback(SystemInfoView view) {
        this.view = view;
    }
}

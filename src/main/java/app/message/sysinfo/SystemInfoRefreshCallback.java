package app.message.sysinfo;

import c.p.a.a.g.i_2;

public final class SystemInfoRefreshCallback implements c.p.a.a.m.c_2 {
    public final SystemInfoView view;

    @Override
    public final void a(i_2 refreshLayout) {
        SystemInfoView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).q(2000);
        // Resetting to 1 makes the updater clear the adapter before adding the fresh page.
        view.pageIndex = 1;
        // 10 items per page, 3 is the system notice message type
        view.presenter.getMessageList(1, 10, 3);
    }

    public SystemInfoRefreshCallback(SystemInfoView view) {
        this.view = view;
    }
}

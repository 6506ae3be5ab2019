package c.a.a.a.h.taurusdownload;

import c.p.a.a.c_2;
import c.p.a.a.g.i_2;
import app.ui.callback.b;

public final class DownLoadZoneRefreshListener implements b {
    public final DownLoadZoneView presenter;

    public DownLoadZoneRefreshListener(DownLoadZoneView downLoadZoneView) {
        this.presenter = downLoadZoneView;
    }

    /**
     * pageNum is advanced before the request, so the request and setDownLoadData see the same
     * page. For example, 1 becomes 2.
     */
    @Override
    public final void a(i_2 viewState) {
        c_2 refreshHandle = (c_2) viewState;
        refreshHandle.h(5000);
        DownLoadZoneView downLoadZoneView = this.presenter;
        downLoadZoneView.pageNum++;
        downLoadZoneView.presenter.loadDownLoadZones(downLoadZoneView.pageNum, 10, "2");
    }
}

package c.a.a.a.h.taurusdownload;

import c.p.a.a.c_2;
import c.p.a.a.g.i_2;

public final class DownLoadZoneLoadMoreListener implements c.p.a.a.m.c_2 {
    public final DownLoadZoneView presenter;

    public DownLoadZoneLoadMoreListener(DownLoadZoneView downLoadZoneView) {
        this.presenter = downLoadZoneView;
    }

    /**
     * Resets to page 1. This makes setDownLoadData replace the adapter's items instead of
     * appending.
     */
    @Override
    public final void a(i_2 viewState) {
        c_2 refreshHandle = (c_2) viewState;
        refreshHandle.q(5000);
        this.presenter.pageNum = 1;
        this.presenter.presenter.loadDownLoadZones(1, 10, "2");
    }
}

/*
 * Pull-to-refresh handler that always reloads from page one.
 */
package c.a.a.a.h.taurusdownload;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class DownLoadZoneLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final DownLoadZoneView view;

    public DownLoadZoneLoadMoreListener(DownLoadZoneView downLoadZoneView) {
        this.view = downLoadZoneView;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Caps the refresh indicator at 5000 ms, and setDownLoadData ends it sooner. pageNum is
        // reset before the request so the reply replaces the list.
        refreshLayout.finishRefresh(5000);
        this.view.pageNum = 1;
        this.view.presenter.loadDownLoadZones(1, 10, "2");
    }
}

package c.a.a.a.h.taurusdownload;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class DownLoadZoneLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final DownLoadZoneView presenter;

    public DownLoadZoneLoadMoreListener(DownLoadZoneView downLoadZoneView) {
        this.presenter = downLoadZoneView;
    }

    /**
     * Resets to page 1. This makes setDownLoadData replace the adapter's items instead of
     * appending.
     */
    @Override
    public final void onRefresh(RefreshLayout viewState) {
        SmartRefreshLayout refreshHandle = (SmartRefreshLayout) viewState;
        refreshHandle.finishRefresh(5000);
        this.presenter.pageNum = 1;
        this.presenter.presenter.loadDownLoadZones(1, 10, "2");
    }
}

package c.a.a.a.h.taurusdownload;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class DownLoadZoneRefreshListener implements OnLoadMoreListener {
    public final DownLoadZoneView presenter;

    public DownLoadZoneRefreshListener(DownLoadZoneView downLoadZoneView) {
        this.presenter = downLoadZoneView;
    }

    /**
     * pageNum is advanced before the request, so the request and setDownLoadData see the same
     * page. For example, 1 becomes 2.
     */
    @Override
    public final void onLoadMore(RefreshLayout viewState) {
        SmartRefreshLayout refreshHandle = (SmartRefreshLayout) viewState;
        refreshHandle.finishLoadMore(5000);
        DownLoadZoneView downLoadZoneView = this.presenter;
        downLoadZoneView.pageNum++;
        downLoadZoneView.presenter.loadDownLoadZones(downLoadZoneView.pageNum, 10, "2");
    }
}

/*
 * Load-more handler that asks for the page after the current one.
 */
package c.a.a.a.h.taurusdownload;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class DownLoadZoneRefreshListener implements OnLoadMoreListener {
    public final DownLoadZoneView view;

    public DownLoadZoneRefreshListener(DownLoadZoneView downLoadZoneView) {
        this.view = downLoadZoneView;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Caps the load-more indicator at 5000 ms. pageNum is raised before the request, so
        // setDownLoadData sees a value above 1 and appends; from page 2 the call becomes
        // loadDownLoadZones(3, 10, "2").
        refreshLayout.finishLoadMore(5000);
        DownLoadZoneView downLoadZoneView = this.view;
        downLoadZoneView.pageNum++;
        downLoadZoneView.presenter.loadDownLoadZones(downLoadZoneView.pageNum, 10, "2");
    }
}

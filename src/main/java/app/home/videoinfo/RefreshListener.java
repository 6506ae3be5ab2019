/*
 * Reloads from page one when the user pulls down, through loadFirstPage, which resets pageNum and
 * timeStamp.
 */
package app.home.videoinfo;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final VideoInfoFunctionView view;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        VideoInfoFunctionView infoFunctionView = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // loadFirstPage calls the presenter unguarded, hence this null check.
        if (infoFunctionView.presenter != null) infoFunctionView.loadFirstPage();
    }

    public RefreshListener(VideoInfoFunctionView view) {
        this.view = view;
    }
}

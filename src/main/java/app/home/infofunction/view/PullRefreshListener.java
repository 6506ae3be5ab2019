/*
 * Handles pull-to-refresh by telling the indicator to finish after 5000 ms, then reloading page
 * one through the layout, but only when the layout has a presenter.
 */
package app.home.infofunction.view;

/**
 * 刷新回调
 */
public final class PullRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final InfoFunctionLayout view;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        if(view.presenter != null){
            view.reload();
        }
    }

    public PullRefreshListener(InfoFunctionLayout view) {
        this.view = view;
    }

}

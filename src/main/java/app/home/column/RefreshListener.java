/*
 * Handles pull-to-refresh by reloading the whole column, provided the fragment has a presenter.
 */
package app.home.column;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final HomeColumnFragment fragment;

    public RefreshListener(HomeColumnFragment column) {
        this.fragment = column;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HomeColumnFragment column = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        if (column.presenter != null) {
            column.reloadColumn();
        }
    }
}

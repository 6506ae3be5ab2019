/*
 * Handles pull-to-refresh by reloading the whole column through ColumnFragment.loadData.
 */
package app.home.videocolumn;

public final class ColumnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ColumnFragment fragment;

    public ColumnRefreshListener(final ColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ColumnFragment columnFragment = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        if (columnFragment.presenter != null) {
            columnFragment.loadData();
        }
    }
}

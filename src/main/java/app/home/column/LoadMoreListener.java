/*
 * Handles pull-up load-more by requesting the next second-column page and advancing the fragment's
 * page counter.
 */
package app.home.column;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final HomeColumnFragment fragment;

    public LoadMoreListener(HomeColumnFragment column) {
        this.fragment = column;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HomeColumnFragment column = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        if (column.presenter != null) {
            column.presenter.loadSecondColumnPage(column.funcCode, ((column.pageNum + 1)), 20);
            // The counter advances only after the request is sent. For example, from 1 it requests
            // page 2 and then stores 2.
            column.pageNum = column.pageNum + 1;
        }
    }
}

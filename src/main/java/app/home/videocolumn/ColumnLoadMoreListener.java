/*
 * Handles a load-more gesture. It increments the fragment's page number and requests that page of
 * second-level columns, 20 per page.
 */
package app.home.videocolumn;

public final class ColumnLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final ColumnFragment fragment;

    public ColumnLoadMoreListener(final ColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ColumnFragment columnFragment = this.fragment;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        VideoColumnPresenter videoColumnPresenter = columnFragment.presenter;
        if (videoColumnPresenter != null) {
            // Example: after the first load pageNumber is 1, so this requests page 2.
            int pageNumber = ++columnFragment.pageNumber;
            videoColumnPresenter.loadSecondColumn(columnFragment.funcCode, pageNumber, 20);
        }
    }
}

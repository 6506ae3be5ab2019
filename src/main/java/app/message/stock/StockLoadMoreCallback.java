/*
 * Answers a load-more gesture on the stock list by advancing the view's page counter and asking
 * the presenter for that page.
 */
package app.message.stock;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class StockLoadMoreCallback implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final StockView view;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        StockView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(2000);
        // Pre-increment, so once a refresh has set it to 1, this requests page 2.
        int page = ++view.pageIndex;
        // 10 items per page, 4 is the stock reminder message type
        view.presenter.loadMessages(page, 10, 4);
    }

    public StockLoadMoreCallback(StockView view) {
        this.view = view;
    }
}

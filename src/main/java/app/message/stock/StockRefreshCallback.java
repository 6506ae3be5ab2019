package app.message.stock;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class StockRefreshCallback implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final StockView view;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        StockView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(2000);
        // Back to page 1: its reply replaces the list, and the next load-more asks for page 2.
        view.pageIndex = 1;
        // 10 items per page, 4 is the stock reminder message type
        view.presenter.loadMessages(1, 10, 4);
    }

    public StockRefreshCallback(StockView view) {
        this.view = view;
    }
}

package app.message.stock;

import c.p.a.a.g.i_2;

public final class StockLoadMoreCallback implements c.p.a.a.m.b {
    public final StockView view;

    @Override
    public final void a(i_2 refreshLayout) {
        StockView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).h(2000);
        // The index goes up before the request, so the updater sees a page above 1 and appends to
        // the list.
        int page = ++view.pageIndex;
        // 10 items per page, 4 is the stock reminder message type
        view.presenter.getMessageList(page, 10, 4);
    }

    public StockLoadMoreCallback(StockView view) {
        this.view = view;
    }
}

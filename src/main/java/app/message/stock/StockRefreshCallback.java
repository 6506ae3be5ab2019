package app.message.stock;

import c.p.a.a.g.i_2;

public final class StockRefreshCallback implements c.p.a.a.m.c_2 {
    public final StockView view;

    @Override
    public final void a(i_2 refreshLayout) {
        StockView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).q(2000);
        // Resetting to 1 makes the updater clear the adapter before adding the fresh page.
        view.pageIndex = 1;
        // 10 items per page, 4 is the stock reminder message type
        view.presenter.getMessageList(1, 10, 4);
    }

    public StockRefreshCallback(StockView view) {
        this.view = view;
    }
}

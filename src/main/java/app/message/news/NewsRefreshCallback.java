package app.message.news;

import c.p.a.a.g.i_2;

public final class NewsRefreshCallback implements c.p.a.a.m.c_2 {
    public final NewsView view;

    @Override
    public final void a(i_2 refreshLayout) {
        NewsView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).q(2000);
        // Resetting to 1 makes the updater clear the adapter before adding the fresh page.
        view.pageIndex = 1;
        // 10 items per page, 2 is the news message type
        view.presenter.getMessageList(1, 10, 2);
    }

    public NewsRefreshCallback(NewsView view) {
        this.view = view;
    }
}

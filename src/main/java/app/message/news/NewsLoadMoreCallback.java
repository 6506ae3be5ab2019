package app.message.news;

import c.p.a.a.g.i_2;

public final class NewsLoadMoreCallback implements c.p.a.a.m.b {
    public final NewsView view;

    @Override
    public final void a(i_2 refreshLayout) {
        NewsView view = this.view;
        ((c.p.a.a.c_2) refreshLayout).h(2000);
        // The index goes up before the request, so the updater sees a page above 1 and appends.
        int page = ++view.pageIndex;
        // 10 items per page, 2 is the news message type
        view.presenter.getMessageList(page, 10, 2);
    }

    public NewsLoadMoreCallback(NewsView view) {
        this.view = view;
    }
}

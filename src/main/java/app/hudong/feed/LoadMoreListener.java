package app.hudong.feed;

public final class LoadMoreListener implements c.p.a.a.m.b {
    public final HuDongFragment host;

    @Override
    public final void a(c.p.a.a.g.i_2 viewState) {
        HuDongFragment host = this.host;
        ((c.p.a.a.c_2) viewState).h(5000);
        // Incremented before the request, so from page 1 the next call asks for page 2.
        host.pageNum = host.pageNum + 1;
        host.presenter.loadList(host.pageNum);
    }

    public LoadMoreListener(HuDongFragment host) {
        this.host = host;
    }
}

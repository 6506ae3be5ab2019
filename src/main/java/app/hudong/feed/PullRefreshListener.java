package app.hudong.feed;

/**
 * Pull-to-refresh restarts paging at 1 and reloads both list and banner. Load-more then asks for
 * page 2.
 */
public final class PullRefreshListener implements c.p.a.a.m.c_2 {
    public final HuDongFragment host;

    @Override
    public final void a(c.p.a.a.g.i_2 viewState) {
        HuDongFragment host = this.host;
        ((c.p.a.a.c_2) viewState).q(5000);
        host.pageNum = 1;
        host.presenter.loadList(1);
        host.presenter.loadBanner();
    }

    public PullRefreshListener(HuDongFragment host) {
        this.host = host;
    }
}

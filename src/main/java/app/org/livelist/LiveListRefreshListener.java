package app.org.livelist;

public final class LiveListRefreshListener implements c.p.a.a.m.c_2 {
    public final LiveListLayout view;

    public LiveListRefreshListener(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(5000);
        // Pull-to-refresh restarts at page 1, so setOrgLiveListData takes its first-page branch.
        view.page = 1;
        view.presenter.loadPage(1, 10);
    }
}

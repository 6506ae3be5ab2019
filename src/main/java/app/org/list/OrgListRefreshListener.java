package app.org.list;

public final class OrgListRefreshListener implements c.p.a.a.m.c_2 {
    public final OrgListLayout view;

    public OrgListRefreshListener(OrgListLayout view) {
        this.view = view;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(5000);
        // Pull-to-refresh restarts at page 1, so setOrgListData takes its first-page branch.
        view.page = 1;
        view.presenter.loadPage(1, 24);
    }
}

package app.org.list;

public final class OrgListLoadMoreListener implements c.p.a.a.m.b {
    public final OrgListLayout view;

    public OrgListLoadMoreListener(OrgListLayout view) {
        this.view = view;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).h(5000);
        // Advances the shared page counter before requesting, because setOrgListData reads it when
        // the response arrives.
        int nextPage = ++view.page;
        view.presenter.loadPage(nextPage, 24);
    }
}

package app.org.livelist;

public final class LiveListLoadMoreListener implements c.p.a.a.m.b {
    public final LiveListLayout view;

    public LiveListLoadMoreListener(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).h(5000);
        // Advances the shared page counter before requesting, because setOrgLiveListData reads it
        // when the response arrives.
        int nextPage = ++view.page;
        view.presenter.loadPage(nextPage, 10);
    }
}

package home.seec;

import c.p.a.a.g.i_2;

public final class SecLoadMoreListener implements c.p.a.a.m.b {
    public final HomeSecFragment fragment;

    @Override
    public final void a(i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(2000);
        // Increment first, so updateSecList appends instead of replacing once pageNum is above
        // one.
        int page = ++fragment.pageNum;
        fragment.presenter.requestList(20, page, "1");
    }

    public SecLoadMoreListener(HomeSecFragment fragment) {
        this.fragment = fragment;
    }
}

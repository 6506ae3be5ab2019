package app.taurus.latestnews.mvp;

import java.util.Objects;

import c.p.a.a.g.i_2;

/**
 * Advances pageNum before requesting, so after the first page the next call sends pageNum 2 with
 * page size 10.
 */
public final class ListRefreshListener implements c.p.a.a.m.b {
    public final LatestNewsLayout layout;

    @Override // c.p.a.a.m.b
    public final void a(i_2 viewState) {
        LatestNewsLayout latestNewsLayout = this.layout;
        Objects.requireNonNull(latestNewsLayout);
        ((c.p.a.a.c_2) viewState).h(5000);
        latestNewsLayout.pageNum++;
        // Sends the rotationIds read by the last requestList call.
        latestNewsLayout.presenter.requestList(latestNewsLayout.pageNum, 10, latestNewsLayout.rotationIds);
    }

    public ListRefreshListener(LatestNewsLayout latestNewsLayout) {
        this.layout = latestNewsLayout;
    }
}

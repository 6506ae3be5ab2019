package app.taurus.latestnews.mvp;

import java.util.Objects;

import c.p.a.a.g.i_2;

/**
 * Restarts from page 1 through requestList, which also re-reads rotationIds from the intent.
 */
public final class LoadMoreListener implements c.p.a.a.m.c_2 {
    public final LatestNewsLayout layout;

    @Override // c.p.a.a.m.c_2
    public final void a(i_2 viewState) {
        LatestNewsLayout latestNewsLayout = this.layout;
        Objects.requireNonNull(latestNewsLayout);
        ((c.p.a.a.c_2) viewState).q(5000);
        latestNewsLayout.requestList();
    }

    public LoadMoreListener(LatestNewsLayout latestNewsLayout) {
        this.layout = latestNewsLayout;
    }
}

package app.morevideo;

import c.p.a.a.g.i_2;

public final class RefreshListener implements c.p.a.a.m.b {

    public final MoreVideoView view;

    public RefreshListener(MoreVideoView view) {
        this.view = view;
    }

    @Override
    public final void a(i_2 layout) {
        ((c.p.a.a.c_2) layout).h(5000);
        // Request the next page
        view.pageNum = view.pageNum + 1;
        // The page size of 10 must match the 10 passed to adapter.updateData in MoreVideoView.
        view.presenter.loadVideos("", view.pageNum, 10);
    }
}

package app.morevideo;

import c.p.a.a.g.i_2;

public final class LoadMoreListener implements c.p.a.a.m.c_2 {

    public final MoreVideoView view;

    public LoadMoreListener(MoreVideoView view) {
        this.view = view;
    }

    @Override
    public final void a(i_2 layout) {
        ((c.p.a.a.c_2) layout).q(5000);
        // Reload from the first page
        view.pageNum = 1;
        // pageNum is read again when results arrive, so setting it here makes setVideoList take
        // the first-page branch.
        view.presenter.loadVideos("", view.pageNum, 10);
    }
}

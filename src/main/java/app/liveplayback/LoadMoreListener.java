package app.liveplayback;

public final class LoadMoreListener implements c.p.a.a.m.b {

    public final LivePlayBackView view;

    public LoadMoreListener(LivePlayBackView view) {
        this.view = view;
    }

    @Override
    public void a(c.p.a.a.g.i_2 state) {
        c.p.a.a.c_2 refreshHandle = (c.p.a.a.c_2) state;
        refreshHandle.h(5000);
        // The page counter is advanced before the request, so page 1 becomes 2.
        view.pageNum++;
        view.presenter.requestPage(view.pageNum, 10, view.orgCode);
    }
}

package app.liveplayback;

public final class RefreshListener implements c.p.a.a.m.c_2 {

    public final LivePlayBackView view;

    public RefreshListener(LivePlayBackView view) {
        this.view = view;
    }

    @Override
    public void a(c.p.a.a.g.i_2 state) {
        ((c.p.a.a.c_2) state).q(5000);
        // Resetting to 1 makes setListData replace the list instead of appending to it.
        view.pageNum = 1;
        view.presenter.requestPage(1, 10, view.orgCode);
    }
}

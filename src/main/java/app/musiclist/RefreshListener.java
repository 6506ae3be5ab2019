package app.musiclist;

public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final MusicListView musicListView;

    public RefreshListener(MusicListView musicListView) {
        this.musicListView = musicListView;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        c.p.a.a.c_2 rl = (c.p.a.a.c_2) layout;
        rl.q(5000);
        // A refresh restarts paging at page 1 and clears noMore, so scrolling can load further
        // pages again.
        this.musicListView.noMore = false;
        this.musicListView.pageNum = 1;
        this.musicListView.presenter.loadPage(1, 10);
    }
}

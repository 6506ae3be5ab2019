package app.home.news;

/**
 * Pull-to-refresh callback. loadData resets page to 1 and takes a new request time.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final HomeNewsFragment fragment;

    @Override
    public final void a(c.p.a.a.g.i_2 viewState) {
        HomeNewsFragment homeNewsFragment = this.fragment;
        ((c.p.a.a.c_2) viewState).q(5000);
        // loadData dereferences the presenter, so nothing is loaded until onViewCreated has set
        // one.
        if (homeNewsFragment.presenter != null) {
            homeNewsFragment.loadData();
        }
    }

    public RefreshListener(HomeNewsFragment homeNewsFragment) {
        this.fragment = homeNewsFragment;
    }
}

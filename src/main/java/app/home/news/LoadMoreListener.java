package app.home.news;

/**
 * Load-more callback. It asks for the next page using the request time set by the last loadData.
 */
public final class LoadMoreListener implements c.p.a.a.m.b {
    public final HomeNewsFragment fragment;

    @Override
    public final void a(c.p.a.a.g.i_2 viewState) {
        HomeNewsFragment homeNewsFragment = this.fragment;
        ((c.p.a.a.c_2) viewState).h(5000);
        HomeNewsNewPresenter homeNewsNewPresenter = homeNewsFragment.presenter;
        if (homeNewsNewPresenter != null) {
            // The page only advances when a presenter exists, so a missing presenter never skips a
            // page number.
            int i = homeNewsFragment.page + 1;
            homeNewsFragment.page = i;
            homeNewsNewPresenter.loadHomeData(false, i, homeNewsFragment.lastRequestTime);
        }
    }

    public LoadMoreListener(HomeNewsFragment homeNewsFragment) {
        this.fragment = homeNewsFragment;
    }
}

package app.home.institutional;

/**
 * Passes the pull-up load-more gesture to the fragment, which advances the page.
 */
public final class LoadMoreListener implements c.p.a.a.m.b {

    public final InstitutionalFragment fragment;

    public LoadMoreListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        fragment.onPullUpLoadMore(layout);
    }
}

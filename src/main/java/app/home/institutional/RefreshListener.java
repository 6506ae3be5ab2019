package app.home.institutional;

/**
 * Forwards the pull-down refresh gesture to the fragment it holds.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {

    public final InstitutionalFragment fragment;

    public RefreshListener(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        fragment.onPullDownRefresh(layout);
    }
}

package app.home.intelligent;

/**
 * Forwards the refresh callback from the layout to IntelligentFragment.onRefresh.
 */
final class RefreshListener implements c.p.a.a.m.c_2 {

    private final IntelligentFragment fragment;

    RefreshListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        this.fragment.onRefresh(refreshLayout);
    }

}

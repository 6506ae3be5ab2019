package app.home.intelligent;

/**
 * Forwards the refresh layout's load-more callback to IntelligentFragment.onLoadMore.
 */
final class LoadMoreListener implements c.p.a.a.m.b {
    private final IntelligentFragment fragment;

    LoadMoreListener(IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        this.fragment.onLoadMore(refreshLayout);
    }
}

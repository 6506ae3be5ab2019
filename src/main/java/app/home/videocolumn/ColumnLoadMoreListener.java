package app.home.videocolumn;

public final class ColumnLoadMoreListener implements c.p.a.a.m.b {
    public final ColumnFragment fragment;

    public ColumnLoadMoreListener(final ColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final c.p.a.a.g.i_2 state) {
        ColumnFragment columnFragment = this.fragment;
        ((c.p.a.a.c_2) state).h(5000);
        VideoColumnPresenter videoColumnPresenter = columnFragment.presenter;
        // The page counter only advances when a presenter exists. Each load-more asks for the next
        // page of 20 items, and loadData resets the counter to 1.
        if (videoColumnPresenter != null) {
            int pageNumber = ++columnFragment.pageNumber;
            videoColumnPresenter.loadSecondColumn(columnFragment.funcCode, pageNumber, 20);
        }
    }
}

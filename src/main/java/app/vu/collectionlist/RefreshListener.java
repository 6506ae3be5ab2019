package app.vu.collectionlist;

/**
 * 下拉刷新
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final CollectionListView view;

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        ((c.p.a.a.c_2) layout).q(5000);
        // A refresh restarts at page 1, so setLoadData replaces the items instead of appending.
        view.pageNum = 1;
        view.presenter.loadPage(view.pageNum, view.pageSize);
    }

    public RefreshListener(CollectionListView view) {
        this.view = view;
    }
}

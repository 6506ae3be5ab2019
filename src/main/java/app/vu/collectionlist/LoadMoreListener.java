package app.vu.collectionlist;

/**
 * 上拉刷新
 */
public final class LoadMoreListener implements c.p.a.a.m.b {
    public final CollectionListView view;

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        ((c.p.a.a.c_2) layout).h(5000);
        // The page is advanced before the request. setLoadData appends any page after the first.
        view.pageNum++;
        view.presenter.loadPage(view.pageNum, view.pageSize);
    }

    public LoadMoreListener(CollectionListView view) {
        this.view = view;
    }
}

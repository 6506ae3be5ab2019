package app.home.column;

/**
 * Attached as the refresh layout's load-more listener. Each trigger asks for the page after
 * pageNum.
 */
public final class LoadMoreListener implements c.p.a.a.m.b {
    public final HomeColumnFragment fragment;

    public LoadMoreListener(HomeColumnFragment column) {
        this.fragment = column;
    }

    @Override
    public void a(c.p.a.a.g.i_2 refreshLayout) {
        HomeColumnFragment column = this.fragment;
        ((c.p.a.a.c_2) refreshLayout).h(5000);
        // pageNum only advances when a request is sent. Without a presenter, the same page is
        // asked for again on the next trigger.
        if (column.presenter != null) {
            column.presenter.loadSecondColumnPage(column.funcCode, ((column.pageNum + 1)), 20);
            column.pageNum = column.pageNum + 1;
        }
    }
}

package app.home.column;

/**
 * Attached as the refresh layout's pull-to-refresh listener.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final HomeColumnFragment fragment;

    public RefreshListener(HomeColumnFragment column) {
        this.fragment = column;
    }

    @Override
    public void a(c.p.a.a.g.i_2 refreshLayout) {
        HomeColumnFragment column = this.fragment;
        ((c.p.a.a.c_2) refreshLayout).q(5000);
        // Without a presenter, the refresh is ignored, because reloadColumn reads the presenter's
        // items and model.
        if (column.presenter != null) {
            column.reloadColumn();
        }
    }
}

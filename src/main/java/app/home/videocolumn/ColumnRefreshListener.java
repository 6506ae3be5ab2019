package app.home.videocolumn;

public final class ColumnRefreshListener implements c.p.a.a.m.c_2 {
    public final ColumnFragment fragment;

    public ColumnRefreshListener(final ColumnFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh reloads everything from page 1. Without a presenter nothing is reloaded.
     */
    @Override
    public final void a(final c.p.a.a.g.i_2 state) {
        ColumnFragment columnFragment = this.fragment;
        ((c.p.a.a.c_2) state).q(5000);
        if (columnFragment.presenter != null) {
            columnFragment.loadData();
        }
    }
}

package app.taurus.prize.column;

import c.p.a.a.g.i_2;

import java.util.Objects;

/**
 * Pull-to-refresh: resets pageNum to 1 and reloads the first 10 items for this column's prize.
 */
public final class ColumnRefreshListener implements c.p.a.a.m.c_2 {
    public final GagsColumnFragment fragment;

    public ColumnRefreshListener(GagsColumnFragment gagsColumnFragment) {
        this.fragment = gagsColumnFragment;
    }

    @Override
    public final void a(i_2 layout) {
        GagsColumnFragment gagsColumnFragment = this.fragment;
        Objects.requireNonNull(gagsColumnFragment);
        ((c.p.a.a.c_2) layout).q(5000);
        gagsColumnFragment.pageNum = 1;
        gagsColumnFragment.presenter.loadGags(1, 10, "3", gagsColumnFragment.prizeId);
    }
}

package app.taurus.prize.column;

import c.p.a.a.g.i_2;

import java.util.Objects;

/**
 * Load-more: advances pageNum before requesting. For example, page 1 becomes page 2, which with a
 * page size of 10 asks for items 11 to 20.
 */
public final class ColumnLoadMoreListener implements c.p.a.a.m.b {
    public final GagsColumnFragment fragment;

    public ColumnLoadMoreListener(GagsColumnFragment gagsColumnFragment) {
        this.fragment = gagsColumnFragment;
    }

    @Override
    public final void a(i_2 layout) {
        GagsColumnFragment gagsColumnFragment = this.fragment;
        Objects.requireNonNull(gagsColumnFragment);
        ((c.p.a.a.c_2) layout).h(5000);
        ColumnPresenter columnPresenter = gagsColumnFragment.presenter;
        int nextPage = gagsColumnFragment.pageNum + 1;
        gagsColumnFragment.pageNum = nextPage;
        columnPresenter.loadGags(nextPage, 10, "3", gagsColumnFragment.prizeId);
    }
}

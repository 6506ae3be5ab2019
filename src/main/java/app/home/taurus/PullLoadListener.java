package app.home.taurus;

import app.dalmevik.column.ColumnFragment;

import java.util.Objects;

public final class PullLoadListener implements c.p.a.a.m.b {
    public final DalmeVikFragment fragment;

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        DalmeVikFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        c.p.a.a.c_2 refreshHandle = (c.p.a.a.c_2) refreshLayout;
        refreshHandle.h(5000);
        int index = fragment.selectedTab;
        // With no tab selected (-1), or with the selected prize marked as having no next page,
        // loading ends at once. prizes and tabFragments share indexes.
        if (index == -1 || fragment.prizes.get(index).isNotNext()) {
            refreshHandle.g();
            return;
        }
        ColumnFragment columnFragment = (ColumnFragment) fragment.tabFragments.get(fragment.selectedTab);
        // pageNum advances before the request, which asks for 10 items.
        columnFragment.pageNum++;
        columnFragment.presenter.loadList(columnFragment.pageNum, 10, columnFragment.prizeId, "5");
    }

    public PullLoadListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}

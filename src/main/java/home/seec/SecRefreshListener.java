package home.seec;

import c.p.a.a.g.i_2;

/**
 * On refresh, the fragment reloads the list from page one.
 */
public final class SecRefreshListener implements c.p.a.a.m.c_2 {
    public final HomeSecFragment fragment;

    @Override
    public final void a(i_2 refreshLayout) {
        fragment.setNextPageReady((c.p.a.a.c_2) refreshLayout);
    }

    public SecRefreshListener(HomeSecFragment fragment) {
        this.fragment = fragment;
    }
}

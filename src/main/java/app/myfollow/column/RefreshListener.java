package app.myfollow.column;

import c.p.a.a.g.i_2;

public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final FollowColumnFragment view;

    public RefreshListener(FollowColumnFragment view) {
        this.view = view;
    }

    @Override
    public final void a(i_2 layout) {
        onRefresh(view, layout);
    }

    /**
     * Back to page 1, so the handler replaces the list instead of appending. Skipped until the
     * presenter exists.
     */
    private void onRefresh(FollowColumnFragment view, i_2 layout) {
        int delay = 5000;
        ((c.p.a.a.c_2) layout).q(delay);
        if (view.presenter != null) {
            view.pageNum = 1;
            view.requestData();
        }

    }
}

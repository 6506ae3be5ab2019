package app.myfollow.column;

import c.p.a.a.g.i_2;

public final class LoadMoreListener implements c.p.a.a.m.b {
    public final FollowColumnFragment view;

    public LoadMoreListener(FollowColumnFragment view) {
        this.view = view;
    }

    @Override
    public final void a(i_2 layout) {
        onLoadMore(view, layout);
    }


    /**
     * Next page: pageNum goes up before the request, and the handler then appends. With no
     * presenter yet, nothing is sent.
     */
    private void onLoadMore(FollowColumnFragment view, i_2 layout) {
        int delay = 5000;
        ((c.p.a.a.c_2) layout).h(delay);
        if (view.presenter != null) {
            view.pageNum++;
            view.requestData();
        }
    }
}

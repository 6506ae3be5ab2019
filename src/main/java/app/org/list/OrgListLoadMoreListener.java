/*
 * Loads the next org list page when the user pulls up at the end of the list.
 */
package app.org.list;

public final class OrgListLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final OrgListLayout view;

    public OrgListLoadMoreListener(OrgListLayout view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // The load-more animation is set to end after 5000 ms if no result ends it sooner. The
        // shared page is advanced before the request, so page 2 becomes 3 and pageNum 3 is sent.
        int nextPage = ++view.page;
        view.presenter.loadPage(nextPage, 24);
    }
}

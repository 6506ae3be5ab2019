/*
 * Handles pull-to-refresh by reloading the page with shouldRefresh true, then re-reporting visible
 * floors after clearing recorded exposures.
 */
package app.market.collapse;

public class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final TemplateCollapseFragment owner;

    public RefreshListener(TemplateCollapseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, not when loading ends.
        owner.refreshLayout.setRefreshing(false);
        owner.loadPage(true);
        // 上报楼层曝光
        owner.reportVisibleFloors(owner.host, owner.pageId, owner.pageCode, owner.floors, true);
    }
}

/*
 * Handles a pull-to-refresh by asking the SmartRefreshLayout to finish its refresh after a 5000 ms
 * delay, and then calls the owner's loadData to fetch the page again.
 */
package app.institutional.detail;

/**
 * Finishes the refresh after a delay and reloads the data.
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final InstitutionalDetailView owner;

    public RefreshListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        InstitutionalDetailView owner = this.owner;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(5000);
        owner.loadData();
    }
}

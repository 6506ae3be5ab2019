/*
 * Swipe-to-refresh callback that passes each pull gesture straight to the owning ProfitFragment's
 * loadData, the same call its empty-state reload listener makes.
 */
package app.financial.profit.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportDetailReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfitFragment owner;

    public ReportDetailReloadListener(ProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.loadData();
    }
}

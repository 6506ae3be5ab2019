/*
 * Swipe-to-refresh callback that forwards each pull gesture to
 * FinancialProfitFragment.requestData, the same entry point its empty-state reload listener uses.
 */
package app.financial.profit.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FinancialProfitFragment owner;

    public ReportReloadListener(FinancialProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.requestData();
    }
}

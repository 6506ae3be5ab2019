/*
 * Swipe-to-refresh callback for FinancialProfitListFragment that forwards each pull gesture to
 * requestData, matching the empty-state reload path for that same fragment.
 */
package app.financial.profit.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportSubReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FinancialProfitListFragment owner;

    public ReportSubReloadListener(FinancialProfitListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.requestData();
    }
}

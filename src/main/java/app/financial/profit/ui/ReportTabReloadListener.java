/*
 * Swipe-to-refresh callback that calls SummaryFragment.loadData on each pull gesture, giving the
 * fragment the same reload path as its empty-view listener.
 */
package app.financial.profit.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportTabReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SummaryFragment owner;

    public ReportTabReloadListener(SummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.loadData();
    }
}

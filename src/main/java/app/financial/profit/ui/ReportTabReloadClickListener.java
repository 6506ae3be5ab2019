/*
 * Empty-state reload callback that forwards the adapter's reload tap to SummaryFragment.loadData,
 * holding only a final reference to that fragment.
 */
package app.financial.profit.ui;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

public final class ReportTabReloadClickListener implements OnEmptyReloadListener {
    public final SummaryFragment owner;

    public ReportTabReloadClickListener(SummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReload() {
        this.owner.loadData();
    }
}

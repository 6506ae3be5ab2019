/*
 * Empty-state reload callback for FinancialProfitListFragment; a reload tap from the adapter's
 * empty view is forwarded unchanged to the owner's requestData.
 */
package app.financial.profit.ui;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

public final class ReportSubReloadClickListener implements OnEmptyReloadListener {
    public final FinancialProfitListFragment owner;

    public ReportSubReloadClickListener(FinancialProfitListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReload() {
        this.owner.requestData();
    }
}

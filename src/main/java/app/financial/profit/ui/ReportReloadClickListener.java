/*
 * Empty-state reload callback for FinancialProfitFragment: a reload tap on an empty adapter calls
 * requestData on the owner, with no state of its own.
 */
package app.financial.profit.ui;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

public final class ReportReloadClickListener implements OnEmptyReloadListener {
    public final FinancialProfitFragment owner;

    public ReportReloadClickListener(FinancialProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReload() {
        this.owner.requestData();
    }
}

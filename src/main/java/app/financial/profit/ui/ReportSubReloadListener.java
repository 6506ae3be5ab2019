package app.financial.profit.ui;

import j.r.a.d;

/**
 * Calls the fragment's requestData; it keeps no state of its own.
 */
public final class ReportSubReloadListener implements d.h_2 {
    public final FinancialProfitListFragment owner;

    public ReportSubReloadListener(FinancialProfitListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.requestData();
    }
}

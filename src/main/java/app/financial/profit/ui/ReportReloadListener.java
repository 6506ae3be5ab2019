package app.financial.profit.ui;

import j.r.a.d;

/**
 * Calls the fragment's requestData; it keeps no state of its own.
 */
public final class ReportReloadListener implements d.h_2 {
    public final FinancialProfitFragment owner;

    public ReportReloadListener(FinancialProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.requestData();
    }
}

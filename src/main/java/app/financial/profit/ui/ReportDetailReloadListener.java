package app.financial.profit.ui;

import j.r.a.d;

/**
 * Calls the fragment's loadData; it keeps no state of its own.
 */
public final class ReportDetailReloadListener implements d.h_2 {
    public final ProfitFragment owner;

    public ReportDetailReloadListener(ProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.loadData();
    }
}

/*
 * Empty-state reload callback that asks its ProfitFragment to fetch data again by calling
 * loadData, with no state of its own.
 */
package app.financial.profit.ui;

import app.ui.adapter2.AbstractRecyclerAdapter.OnEmptyReloadListener;

public final class ReportDetailReloadClickListener implements OnEmptyReloadListener {
    public final ProfitFragment owner;

    public ReportDetailReloadClickListener(ProfitFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReload() {
        this.owner.loadData();
    }
}

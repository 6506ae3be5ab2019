/*
 * Bridges the empty-list reload action of the equity shareholders screen's adapter to
 * EquityShareholdersActivity.loadData, passing true, whereas swipe-to-refresh passes false.
 */
package detail.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.detail.brief.ui.activity.EquityShareholdersActivity;

public final class EquityShareholdersEnable implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final EquityShareholdersActivity activity;

    public EquityShareholdersEnable(EquityShareholdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        activity.loadData(true);
    }
}

/*
 * Bridges the empty-list reload action of the company data screen's adapter to
 * CompanyDataActivity.loadData, passing true, whereas swipe-to-refresh passes false.
 */
package detail.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.detail.brief.ui.activity.CompanyDataActivity;

public final class CompanyDataEnable implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final CompanyDataActivity activity;

    public CompanyDataEnable(CompanyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        activity.loadData(true);
    }
}

/*
 * Bridges the empty-list reload action of the company manager screen's adapter to
 * CompanyManagerActivity.loadData, passing true, whereas swipe-to-refresh passes false.
 */
package detail.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.detail.brief.ui.activity.CompanyManagerActivity;

public final class CompanyManagerEnable implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final CompanyManagerActivity activity;

    public CompanyManagerEnable(CompanyManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        activity.loadData(true);
    }
}

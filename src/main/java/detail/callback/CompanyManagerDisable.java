/*
 * Bridges the swipe-to-refresh gesture on the company manager screen to
 * CompanyManagerActivity.loadData, passing false, whereas the empty-list reload path passes true.
 */
package detail.callback;

import com.jd.jr.stock.market.detail.brief.ui.activity.CompanyManagerActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class CompanyManagerDisable implements OnRefreshListener {

    public final CompanyManagerActivity activity;

    public CompanyManagerDisable(CompanyManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadData(false);
    }
}

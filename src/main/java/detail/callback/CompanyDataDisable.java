/*
 * Bridges the swipe-to-refresh gesture on the company data screen to CompanyDataActivity.loadData,
 * passing false, whereas the empty-list reload path passes true.
 */
package detail.callback;

import com.jd.jr.stock.market.detail.brief.ui.activity.CompanyDataActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class CompanyDataDisable implements OnRefreshListener {

    public final CompanyDataActivity activity;

    public CompanyDataDisable(CompanyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadData(false);
    }
}

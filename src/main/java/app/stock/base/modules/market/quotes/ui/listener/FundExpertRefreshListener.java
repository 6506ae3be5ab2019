/*
 * Answers a pull-to-refresh gesture by calling the activity's static loader with true. That is the
 * same first-page request the retry button makes, so the ranking is replaced rather than extended.
 */
package app.stock.base.modules.market.quotes.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

/**
 * Pull to refresh reloads the expert ranking from the first page.
 */
public class FundExpertRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final JDFundExpertActtivity activity;

    public FundExpertRefreshListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        JDFundExpertActtivity.loadExperts(activity, true);
    }
}

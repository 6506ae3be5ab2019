package app.stock.base.modules.market.quotes.ui.listener;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

/**
 * Scrolling to the end of the list loads the next page of the expert ranking.
 */
public class FundExpertReloadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final JDFundExpertActtivity activity;

    public FundExpertReloadListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        JDFundExpertActtivity.loadExperts(activity, false);
    }
}

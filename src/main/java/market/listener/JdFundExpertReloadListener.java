/*
 * Fetches more experts when the adapter asks, calling loadExperts with loadMore true. Unlike the
 * refresh and retry listeners, it does not reset the page number.
 */
package market.listener;

import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

public class JdFundExpertReloadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final JDFundExpertActtivity activity;

    public JdFundExpertReloadListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        JDFundExpertActtivity.loadExperts(activity, true);
    }
}

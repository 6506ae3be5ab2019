/*
 * Handles swipe-to-refresh on the expert list. The spinner is hidden at once, paging returns to
 * page 1, and loadExperts runs with loadMore false.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class JdFundExpertRefreshListener implements OnRefreshListener {

    public final JDFundExpertActtivity activity;

    public JdFundExpertRefreshListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
        activity.recyclerView.setPageNum(1);
        JDFundExpertActtivity.loadExperts(activity, false);
    }
}

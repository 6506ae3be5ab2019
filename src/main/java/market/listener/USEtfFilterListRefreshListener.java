/*
 * Restarts the filtered ETF list on swipe-to-refresh: paging goes back to page 1 and loadData runs
 * with both flags false, whereas load-more passes true as the second flag.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterListActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class USEtfFilterListRefreshListener implements OnRefreshListener {

    public final USMarketEtfFilterListActivity activity;

    public USEtfFilterListRefreshListener(USMarketEtfFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.recyclerView.setPageNum(1);
        activity.loadData(false, false);
    }
}

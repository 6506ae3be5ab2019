/*
 * Restarts the change list on swipe-to-refresh: paging goes back to page 1 and loadPage runs with
 * both flags false, whereas load-more passes true as the second flag.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketChangeTopListActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class USChangeTopRefreshListener implements OnRefreshListener {

    public final USMarketChangeTopListActivity activity;

    public USChangeTopRefreshListener(USMarketChangeTopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.recyclerView.setPageNum(1);
        activity.loadPage(false, false);
    }
}

/*
 * Links a swipe-to-refresh gesture to the activity's loadData, so a pull reloads the list with no
 * paging or other state change here.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.HKMarketAHTopActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class HKAhTopRefreshListener implements OnRefreshListener {

    public final HKMarketAHTopActivity activity;

    public HKAhTopRefreshListener(HKMarketAHTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}

/*
 * Reloads the change ranking on swipe-to-refresh by calling loadData with false. The sort header
 * listeners instead pass true after resetting to page 1.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.HKMarketChangeTopActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class HKChangeTopRefreshListener implements OnRefreshListener {

    public final HKMarketChangeTopActivity activity;

    public HKChangeTopRefreshListener(HKMarketChangeTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }
}

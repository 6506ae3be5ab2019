/*
 * On pull-to-refresh, sets the HistoryFunds recycler view back to page 1 and then calls
 * loadData(false). The page number is reset before the load runs.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.HistoryFundsActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class HistoryFundsRefreshListener implements OnRefreshListener {
    public final HistoryFundsActivity activity;

    public HistoryFundsRefreshListener(HistoryFundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.recyclerView.setPageNum(1);
        activity.loadData(false);
    }
}

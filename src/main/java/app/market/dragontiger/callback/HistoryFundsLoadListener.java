/*
 * Asks HistoryFundsActivity for more data when the recycler adapter reaches its load-more point,
 * by calling loadData with false.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.HistoryFundsActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class HistoryFundsLoadListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final HistoryFundsActivity activity;

    public HistoryFundsLoadListener(HistoryFundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadData(false);
    }
}

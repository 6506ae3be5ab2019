/*
 * Passes the adapter's load-more signal to the activity as loadData(false). It keeps no state
 * beyond the activity it was built with.
 */
package app.market.dragontiger.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

public final class DzjyRetryListener implements AbstractRecyclerAdapter.OnLoadMoreListener {

    public final MarketDzjyActivity activity;

    public DzjyRetryListener(MarketDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.loadData(false);
    }

}

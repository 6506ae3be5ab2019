/*
 * When the adapter's empty view asks for a reload, this listener passes the stored activity to
 * MarketDzjyActivity.refreshOrLoad.
 */
package app.market.dragontiger.callback;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

public final class DzjyDataErrorListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final MarketDzjyActivity activity;

    public DzjyDataErrorListener(MarketDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        MarketDzjyActivity.refreshOrLoad(activity);
    }

}

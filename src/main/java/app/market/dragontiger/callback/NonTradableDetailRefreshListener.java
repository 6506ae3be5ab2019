/*
 * Empty-view retry for NonTradableDetailActivity. It puts the recy_non_trade list back on page 1
 * and then calls loadData.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.NonTradableDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:限售解禁刷新监听器
 */
public final class NonTradableDetailRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final NonTradableDetailActivity activity;

    public NonTradableDetailRefreshListener(NonTradableDetailActivity nonTradableDetailActivity) {
        this.activity = nonTradableDetailActivity;
    }

    @Override
    public final void onReload() {
        CustomRecyclerView recyNonTrade = (CustomRecyclerView) activity.findViewById(R.id.recy_non_trade);
        // The page is reset before loadData runs, so that call starts from page 1; the view is
        // looked up with findViewById on every retry.
        recyNonTrade.setPageNum(1);
        activity.loadData();
    }
}

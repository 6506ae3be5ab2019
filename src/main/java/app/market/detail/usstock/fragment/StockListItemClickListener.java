/*
 * Records a stock-attention event when a row of UsStockIndexFragment's stock list is tapped, using
 * the base stock category value and the row's unique code.
 */
package app.market.detail.usstock.fragment;

import android.view.View;

import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.market.detail.custom.bean.MarketStockListByMBean;

public class StockListItemClickListener implements AbstractRecyclerAdapter.OnItemClickListener {
    public final UsStockIndexFragment fragment;

    public StockListItemClickListener(UsStockIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is read from the adapter's current list, so it must be within the
        // rows last handed to it.
        MarketStockListByMBean.DataBean dataBean = fragment.adapter.getList().get(position);
        StockStatTracker.getInstance().trackStockAttention(fragment.host, 0, StockCategory.BASE.getValue(), dataBean.uniqueCode);
    }
}

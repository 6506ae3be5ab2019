/*
 * Records a stock-attention event when a row of the same-category ETF list is tapped. It passes
 * the fragment's host, the fund category value and the tapped row's unique code.
 */
package app.market.detail.usstock.fragment;

import android.view.View;

import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.market.detail.us.bean.USStockETFSameCategoryBean;

public class ETFSameCategoryClickListener implements AbstractRecyclerAdapter.OnItemClickListener{

    public final USStockETFSameCategoryFragment fragment;

    public ETFSameCategoryClickListener(USStockETFSameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, so it must match the rows supplied by the
        // last refresh.
        USStockETFSameCategoryBean.DataBean bean= fragment.adapter.getList().get(position);
        StockStatTracker.getInstance().trackStockAttention(fragment.host, 0, StockCategory.FUND.getValue(),bean.getUniqueCode());
    }
}

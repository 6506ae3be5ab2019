/*
 * Click listener for an ETF sub-list row that, on click, tracks attention for that row's stock
 * under the fund category, using the adapter's context and the item's unique code.
 */
package app.market.adapter2;

import android.view.View;

import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfSubBean;

public class EtfSubItemClickListener implements View.OnClickListener {
    public final EtfSubListAdapter adapter;
    public final USMarketEtfSubBean.Item item;

    public EtfSubItemClickListener(EtfSubListAdapter adapter, USMarketEtfSubBean.Item item) {
        this.adapter = adapter;
        this.item = item;
    }



    @Override
    public void onClick(View v) {
        // The 0 and the FUND category value are fixed; only the item's unique code changes per
        // row.
        StockStatTracker.getInstance().trackStockAttention(adapter.context, 0, StockCategory.FUND.getValue(), item.uniqueCode);
    }
}

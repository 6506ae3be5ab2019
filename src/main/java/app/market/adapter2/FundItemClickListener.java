/*
 * Reports a tap on an ETF row by passing the item's uniqueCode under the FUND category to
 * StockStatTracker, using the owning adapter's context.
 */
package app.market.adapter2;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.stock.market.StockCategory;

import com.jd.jr.stock.market.quotes.bean.USFilterEtfBean;

public class FundItemClickListener implements View.OnClickListener {
    public final EtfListAdapter2 adapter;
    public final USFilterEtfBean.Item item;

    public FundItemClickListener(EtfListAdapter2 adapter, USFilterEtfBean.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        StockStatTracker.getInstance().trackStockAttention(adapter.context, 0, StockCategory.FUND.getValue(), item.uniqueCode);
    }
}

/*
 * Reports a tap on a row of UsStockChangeAdapter. A null item is ignored. When the adapter's
 * source is "1", the stock is reported under the BASE category and a click event is also sent with
 * the rank title and uniqueCode. Any other source reports it under the FUND category only.
 */
package app.market.adapter2;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.stock.market.StockCategory;
import app.track.ClickTracker;

import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;

public class UsStockClickListener implements View.OnClickListener {
    public final UsStockChangeAdapter adapter;
    public final USMarketStockChangeTopListBean.Item item;

    public UsStockClickListener(UsStockChangeAdapter adapter, USMarketStockChangeTopListBean.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        if (item == null) {
            return;
        }

        // A null source does not throw here; it falls to the fund branch.
        if ("1".equals(adapter.source)) {  // 美股
            StockStatTracker.getInstance().trackStockAttention(adapter.context, 0, StockCategory.BASE.getValue(), item.uniqueCode);

            // A new ClickTracker is built for each tap, holding the rank title as material id and
            // the stock's uniqueCode as sku.
            ClickTracker tracker = new ClickTracker();
            tracker.setMatId("排行榜", adapter.rankTitle);
            tracker.setSkuId(item.uniqueCode);
            tracker.reportClick("gousranklist", "jdgp_market_uslist_stockclick");
        } else {  // 基金
            StockStatTracker.getInstance().trackStockAttention(adapter.context, 0, StockCategory.FUND.getValue(), item.uniqueCode);
        }

    }
}

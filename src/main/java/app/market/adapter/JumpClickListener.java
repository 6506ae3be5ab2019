/*
 * On click, records a stock attention event for the adapter's code, reading context and code from
 * the adapter at click time rather than holding copies.
 */
package app.market.adapter;

import android.view.View;

import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;

public class JumpClickListener implements View.OnClickListener {
    public final StockTradeAdapter adapter;

    public JumpClickListener(StockTradeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        StockStatTracker.getInstance().trackStockAttention(adapter.context, 0, StockCategory.BASE.getValue(), adapter.code);
    }
}

/*
 * Click handler that routes to the cell's jump target and then reports a tracking event tagged
 * with the adapter's stock type and the cell's value. It does nothing when the cell is null.
 */
package app.market.fund.chart;

import android.content.Context;
import android.view.View;

import app.jump.UrlRouter;
import app.track.ClickTracker;

import com.jd.jr.stock.market.bean.Cell;

public final class F10MoreClickListener implements View.OnClickListener {
    public final TabListAdapter adapter;
    public final Cell cell;
    public final Context ctx;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Cell cell = this.cell;
        if (cell != null) {
            UrlRouter.handleUrl(this.ctx, String.valueOf(cell.getJump()), -1);
            ClickTracker instance = new ClickTracker();
            // The stock type is read from the adapter at click time, not when the listener is
            // built.
            instance.putExtra("stocktype", this.adapter.stockType);
            instance.setMatId("", this.cell.getValue());
            instance.reportClick("stockdetail", "jdgp_stockdetail_f10more");
        }
    }

    public F10MoreClickListener(TabListAdapter adapter, Cell cell, Context context) {
        this.adapter = adapter;
        this.cell = cell;
        this.ctx = context;
    }
}

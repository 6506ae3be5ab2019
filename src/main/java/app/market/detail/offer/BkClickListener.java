package app.market.detail.offer;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;

public class BkClickListener implements View.OnClickListener {
    public final StockSummaryPanel owner;

    public BkClickListener(StockSummaryPanel stockSummaryPanel) {
        this.owner = stockSummaryPanel;
    }

    @Override
    public void onClick(View view) {
        // The industry code is read from the owner at click time and is used both for tracking and as
        // the sku id of the click report.
        StockStatTracker.trackStockCode(this.owner.context, this.owner.industryCode);
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.putExtra("screendire", "v");
        clickTracker.setSkuId(this.owner.industryCode);
        clickTracker.reportClick("stock_detail", "jdgp_stockdetail_bk");
    }
}

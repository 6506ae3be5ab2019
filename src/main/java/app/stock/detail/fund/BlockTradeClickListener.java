/*
 * Handles a tap on a block-trade label: it opens the label's jump target through UrlRouter with
 * the owning adapter's context, then reports a click event.
 */
package app.stock.detail.fund;

import android.view.View;

import com.jd.jr.stock.market.bean.Label;

import app.jump.UrlRouter;
import app.track.ClickTracker;

public class BlockTradeClickListener implements View.OnClickListener {
    public final FundDetailAdapter owner;
    public final Label label;

    public BlockTradeClickListener(FundDetailAdapter owner, Label label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // A null label or a null jump makes the tap do nothing, and no click is reported.
        if (label != null && label.getJump() != null) {
            UrlRouter.handleUrl(owner.context, label.getJump().toString(), -1);

            ClickTracker clickTracker = new ClickTracker();
            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_dzjy");
        }
    }
}

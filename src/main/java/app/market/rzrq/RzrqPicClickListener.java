/*
 * Only records a click event for the rzrq picture. It does not navigate or change any view.
 */
package app.market.rzrq;

import android.view.View;

import app.track.ClickTracker;

public class RzrqPicClickListener implements View.OnClickListener {
    public RzrqPicClickListener(MarketRzrqAdapter.MarketRzrqHeaderHolder headerHolder) {
    }

    @Override
    public void onClick(View v) {
        ClickTracker tracker = new ClickTracker();
        tracker.reportClick("gorzrq_market", "jdgp_hs_rzrq_pic_click");
    }
}

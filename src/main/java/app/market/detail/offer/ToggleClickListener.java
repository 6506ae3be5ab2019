package app.market.detail.offer;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final StockSummaryPanel owner;

    public ToggleClickListener(StockSummaryPanel stockSummaryPanel) {
        this.owner = stockSummaryPanel;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped before toggleFold runs, so the panel draws the new state.
        this.owner.folded = !this.owner.folded;
        this.owner.toggleFold(true);
    }
}

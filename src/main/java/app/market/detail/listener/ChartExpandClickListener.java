package app.market.detail.listener;

import android.view.View;

import app.market.detail.event.LandscapeSwitchEvent;
import app.prefs.StockUtils2;

/**
 * The expand icon on the K-line chart switches the detail page to the landscape chart.
 */
public class ChartExpandClickListener implements View.OnClickListener {
    public final KLineIndicatorPanel panel;

    public ChartExpandClickListener(KLineIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        StockUtils2.postEvent(new LandscapeSwitchEvent(true));
    }
}

/*
 * Posts LandscapeSwitchEvent(true) through StockUtils2 on every click; the tab layout passed to
 * the constructor is neither stored nor used.
 */
package app.market.chart.view;

import android.view.View;

import app.market.detail.event.LandscapeSwitchEvent;
import app.prefs.StockUtils2;

import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;

public class ExpandClickListener implements View.OnClickListener {

    public ExpandClickListener(StockChartTabLayout stockChartTabLayout) {
    }

    @Override
    public void onClick(View v) {
        StockUtils2.postEvent(new LandscapeSwitchEvent(true));
    }
}

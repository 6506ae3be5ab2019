/*
 * Forwards the clicked view to the tab layout's chartTabClickListener. The listener is read at
 * click time, so one set after construction is still used, and nothing happens while it is null.
 */
package app.market.chart.view;

import android.view.View;

import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;

public class TabClickListener implements View.OnClickListener {

    public final StockChartTabLayout tabLayout;

    public TabClickListener(StockChartTabLayout stockChartTabLayout) {
        tabLayout = stockChartTabLayout;
    }

    @Override
    public void onClick(View v) {
        final StockChartTabLayout.ChartTabClickListener tabSelectedListener = tabLayout.chartTabClickListener;
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabClicked(v);
        }
    }
}

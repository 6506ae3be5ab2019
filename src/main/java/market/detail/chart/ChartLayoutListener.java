/*
 * On every global layout pass, places the landscape image so its right edge sits at the chart's
 * startIndex and its top at the chart's full top.
 */
package market.detail.chart;

import android.view.ViewTreeObserver;

public class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MinChartFragment host;

    public ChartLayoutListener(MinChartFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onGlobalLayout() {
        host.landscapeImage.setX(host.minChartView.getChartAttr().startIndex - host.landscapeImage.getWidth());
        host.landscapeImage.setY(host.minChartView.getChartAttr().getFullTop());
    }
}

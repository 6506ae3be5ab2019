/*
 * On every global layout pass, places the label so its right edge sits at the chart's startIndex x
 * position and its top meets the chart content top.
 */
package app.chart.layout;

import android.view.ViewTreeObserver;

import com.jd.jr.stock.market.chart.mp.CombineChartLayout;

/**
 * 布局完成后把标签放到图表区域右上角
 */
public class CombineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CombineChartLayout layout;

    public CombineLayoutListener(CombineChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.labelView.setX(layout.chartView.getChartAttr().startIndex - layout.labelView.getWidth());
        layout.labelView.setY(layout.chartView.getChartAttr().getContentTop());
    }

}

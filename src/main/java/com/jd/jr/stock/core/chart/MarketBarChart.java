package com.jd.jr.stock.core.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 行情柱状图：可在平移时按可见数据自动调整纵轴范围
 */
public class MarketBarChart extends BarChart {

    public MarketBarChart(Context context) {
        super(context);
    }

    public MarketBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScaleTransY(boolean enabled) {
        setAutoScaleMinMaxEnabled(enabled);
    }
}

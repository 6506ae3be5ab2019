/*
 * BarChart subclass adding only the two standard view constructors; axis scaling and drawing are
 * left to the chart library.
 */
package com.jd.jr.stock.core.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 行情柱状图（平移时按可见数据调整纵轴：父类 setAutoScaleTransY）
 */
public class MarketBarChart extends BarChart {

    public MarketBarChart(Context context) {
        super(context);
    }

    public MarketBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * LineChart subclass adding only the two standard view constructors; drawing and marker behaviour
 * come from the chart library.
 */
package com.jd.jr.stock.core.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 点选时显示 MarkerView 的折线图
 */
public class MarkViewLineChart extends LineChart {

    public MarkViewLineChart(Context context) {
        super(context);
    }

    public MarkViewLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

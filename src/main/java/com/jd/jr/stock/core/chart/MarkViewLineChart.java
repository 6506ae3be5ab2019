package com.jd.jr.stock.core.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * A line chart that shows its marker view at the highlighted point.
 */
public class MarkViewLineChart extends LineChart {
    public MarkViewLineChart(Context context) {
        super(context);
    }

    public MarkViewLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

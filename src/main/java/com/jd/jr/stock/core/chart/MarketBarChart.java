package com.jd.jr.stock.core.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The market pages' bar chart.
 */
public class MarketBarChart extends BarChart {
    public MarketBarChart(Context context) {
        super(context);
    }

    public MarketBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

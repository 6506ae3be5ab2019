// Stand-in for the jdstock fork of MPAndroidChart 3.x's LineChart (not served): draws its line data.
package com.github.mikephil.jdstock.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.jdstock.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPad() {
        return 0f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        drawLines(canvas, data);
    }
}

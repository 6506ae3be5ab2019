// Stand-in for the jdstock fork of MPAndroidChart 3.x's CombinedChart (not served): draws bar and line data in the set order.
package com.github.mikephil.jdstock.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.jdstock.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    /** What the chart draws, in drawing order. */
    public enum a { BAR, LINE }

    private a[] order = {a.BAR, a.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(a[] drawOrder) {
        order = drawOrder;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xPad() {
        return data.barData == null ? 0f : data.barData.barWidth / 2f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        for (a kind : order) {
            if (kind == a.BAR) drawBars(canvas, data.barData);
            else drawLines(canvas, data.lineData);
        }
    }
}

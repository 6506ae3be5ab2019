// Stand-in for MPAndroidChart 2.x's LegendRenderer (not served): the paint legend labels are drawn with.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class LegendRenderer {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getLabelPaint() {
        return labelPaint;
    }
}

// Stand-in for MPAndroidChart 3.x's LineDataSet (obfuscated c.f.c.a.e.m): a line with circle colour, circle radius, line width and circle hole.
package com.github.mikephil.jdstock.data;

import android.graphics.Color;

import com.github.mikephil.jdstock.components.ComponentBase;
import com.github.mikephil.jdstock.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = ComponentBase.dp(4f);
    public float lineWidth = ComponentBase.dp(1f);
    public boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = ComponentBase.dp(radius);
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = ComponentBase.dp(width);
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }
}

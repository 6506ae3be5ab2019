// Stand-in for MPAndroidChart 3.x's YAxis (obfuscated c.f.c.a.d.j): a value axis on side axisDependency, with a zero line (drawZeroLine, colour zeroLineColor) and label position.
package com.github.mikephil.jdstock.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public final AxisDependency axisDependency;
    public boolean drawZeroLine;
    public int zeroLineColor = Color.GRAY;
    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency side) {
        this.axisDependency = side;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public void setPosition(YAxisLabelPosition pos) {
        position = pos;
    }
}

// Stand-in for MPAndroidChart 3.x's BarDataSet (obfuscated c.f.c.a.e.b): bars, highlighted in colour highLightColor.
package com.github.mikephil.jdstock.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public int highLightColor = Color.BLACK;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}

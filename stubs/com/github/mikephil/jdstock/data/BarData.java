// Stand-in for MPAndroidChart 3.x's BarData (obfuscated c.f.c.a.e.a): bar sets, with bar width barWidth in x units.
package com.github.mikephil.jdstock.data;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public void setBarWidth(float width) {
        barWidth = width;
    }
}

// Stand-in for MPAndroidChart 3.x's CombinedData (obfuscated c.f.c.a.e.j): line data and bar data drawn in one chart; notifyDataChanged() recomputes the bounds.
package com.github.mikephil.jdstock.data;

public class CombinedData extends ChartData<DataSet<?>> {
    public LineData lineData;
    public BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public void notifyDataChanged() {
        dataSets.clear();
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        if (lineData != null) {
            dataSets.addAll(lineData.dataSets);
            for (LineDataSet set : lineData.dataSets) calcMinMax(set);
        }
        if (barData != null) {
            dataSets.addAll(barData.dataSets);
            for (BarDataSet set : barData.dataSets) calcMinMax(set);
        }
    }
}

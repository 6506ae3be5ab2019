// Stand-in for MPAndroidChart 3.x's LineData (obfuscated c.f.c.a.e.l): the lines of a chart.
package com.github.mikephil.jdstock.data;

import com.github.mikephil.jdstock.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
    }

    public LineData(ILineDataSet[] sets) {
        for (ILineDataSet set : sets) {
            dataSets.add((LineDataSet) set);
            calcMinMax((LineDataSet) set);
        }
    }
}

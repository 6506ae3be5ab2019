// Stand-in for MPAndroidChart 2.x's BarData (not served): the bar sets of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xVals, List<? extends IBarDataSet> dataSets) {
        super(xVals, cast(dataSets));
    }

    private static List<BarDataSet> cast(List<? extends IBarDataSet> sets) {
        List<BarDataSet> list = new ArrayList<>();
        if (sets != null) for (IBarDataSet s : sets) list.add((BarDataSet) s);
        return list;
    }
}

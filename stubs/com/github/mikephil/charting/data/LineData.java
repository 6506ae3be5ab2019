// Stand-in for MPAndroidChart 2.x's LineData (not served): the lines of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, List<? extends ILineDataSet> dataSets) {
        super(xVals, cast(dataSets));
    }

    private static List<LineDataSet> cast(List<? extends ILineDataSet> sets) {
        List<LineDataSet> list = new ArrayList<>();
        if (sets != null) for (ILineDataSet s : sets) list.add((LineDataSet) s);
        return list;
    }
}

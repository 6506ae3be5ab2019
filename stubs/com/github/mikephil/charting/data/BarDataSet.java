// Stand-in for MPAndroidChart 2.x's BarDataSet (not served): bars and the share of each slot left as gap.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    /** Gap between bars as a share of one slot, 0..1. */
    public float barSpace = 0.15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarSpacePercent(float percent) {
        barSpace = percent / 100f;
    }
}

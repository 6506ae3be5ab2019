// Stand-in for MPAndroidChart 2.x's BarEntry (not served): one bar's value at an x index, with optional data.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}

// Stand-in for MPAndroidChart 2.x's ChartData (not served): x labels and data sets, with value text settings for all sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<D extends DataSet<?>> {
    protected final List<String> mXVals;
    protected final List<D> mDataSets;

    /**
     * Sets with more entries than x labels are accepted here, whereas the library's constructor
     * throws IllegalArgumentException for them.
     */
    public ChartData(List<String> xVals, List<D> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<D>() : dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<D> getDataSets() {
        return mDataSets;
    }

    public D getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (D set : mDataSets) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (D set : mDataSets) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public void setValueTextSize(float size) {
        for (D set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (D set : mDataSets) set.setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (D set : mDataSets) set.setDrawValues(enabled);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (D set : mDataSets) set.setValueFormatter(formatter);
    }
}

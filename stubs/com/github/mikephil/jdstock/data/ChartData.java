// Stand-in for MPAndroidChart 3.x's ChartData (obfuscated base of c.f.c.a.e.a/l/o, named g here): the data sets, with their x and y bounds.
package com.github.mikephil.jdstock.data;

import com.github.mikephil.jdstock.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    public final List<T> dataSets = new ArrayList<>();
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Widens the x bounds by the set's entries. */
    public void calcMinMax(T set) {
        for (Entry e : set.values) {
            xMin = Math.min(xMin, e.b());
            xMax = Math.max(xMax, e.b());
        }
    }

    public float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) if (set.axisDependency == axis) for (Entry e : set.values) min = Math.min(min, e.c());
        return min;
    }

    public float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.axisDependency == axis) for (Entry e : set.values) max = Math.max(max, e.c());
        return max;
    }

    public boolean empty() {
        for (T set : dataSets) if (!set.values.isEmpty()) return false;
        return true;
    }
}

// Stand-in for MPAndroidChart 3.x's ChartData (obfuscated base of c.f.c.a.e.a/l/o, named g here): the data sets i, with their x and y bounds.
package c.f.c.a.e;

import com.github.mikephil.jdstock.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class g<T extends f<?>> {
    public final List<T> i = new ArrayList<>();
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;

    /** Widens the x bounds by the set's entries. */
    public void b(T set) {
        for (Entry e : set.values) {
            xMin = Math.min(xMin, e.b());
            xMax = Math.max(xMax, e.b());
        }
    }

    public float yMin(com.github.mikephil.jdstock.components.YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : i) if (set.d == axis) for (Entry e : set.values) min = Math.min(min, e.c());
        return min;
    }

    public float yMax(com.github.mikephil.jdstock.components.YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : i) if (set.d == axis) for (Entry e : set.values) max = Math.max(max, e.c());
        return max;
    }

    public boolean empty() {
        for (T set : i) if (!set.values.isEmpty()) return false;
        return true;
    }
}

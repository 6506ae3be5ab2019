// Stand-in for MPAndroidChart 3.x's AxisBase (obfuscated c.f.c.a.d.a): axis line (s), grid lines (t) in colour i, limit values v, range, step, label count and formatter.
package c.f.c.a.d;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class a extends b {
    public int i = Color.GRAY;
    public boolean s = true;
    public boolean t = true;
    public boolean u = true;
    /** Values a limit line is drawn at. */
    public final List<Float> v = new ArrayList<>();
    public com.github.mikephil.jdstock.formatter.ValueFormatter w = new com.github.mikephil.jdstock.formatter.ValueFormatter();
    public Float x;
    public Float y;
    public float z = 1f;
    public int A = 6;
    public boolean B;
    /** The shown range, worked out at each draw. */
    public float C, D = 1f;

    public void f(float max) {
        x = max;
    }

    public void g(float min) {
        y = min;
    }

    /** The smallest step between labels. */
    public void h(float granularity) {
        z = granularity;
    }

    public void i(int count, boolean force) {
        A = Math.max(2, count);
        B = force;
    }

    public void setValueFormatter(com.github.mikephil.jdstock.formatter.ValueFormatter formatter) {
        w = formatter;
    }

    /** Works out the shown range from the data's range; pad is the share added at each end. */
    public void k(float dataMin, float dataMax, float pad) {
        float min = y != null ? y : dataMin, max = x != null ? x : dataMax;
        float range = max - min;
        if (range <= 0f) range = 1f;
        C = y != null ? min : min - range * pad;
        D = x != null ? max : max + range * pad;
        if (D <= C) D = C + 1f;
    }

    /** The values labels and grid lines sit at. */
    public List<Float> l() {
        List<Float> list = new ArrayList<>();
        if (B) {
            float step = (D - C) / (A - 1);
            for (int n = 0; n < A; n++) list.add(C + step * n);
            return list;
        }
        double raw = (D - C) / A;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.max(z, Math.ceil(raw / magnitude) * magnitude);
        for (double value = Math.ceil(C / step) * step; value <= D + step / 1000; value += step) list.add((float) value);
        return list;
    }
}

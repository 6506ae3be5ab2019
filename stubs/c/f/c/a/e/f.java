// Stand-in for MPAndroidChart 3.x's DataSet (obfuscated base of c.f.c.a.e.b/m/p): entries with colours a_4, axis d, highlight e_3, value drawing j and value text.
package c.f.c.a.e;

import android.graphics.Color;

import com.github.mikephil.jdstock.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class f<T extends Entry> implements c.f.c.a.h.b.d {
    public final List<T> values;
    public final String label;
    public List<Integer> a_4 = new ArrayList<>();
    public com.github.mikephil.jdstock.components.YAxis.AxisDependency d = com.github.mikephil.jdstock.components.YAxis.AxisDependency.LEFT;
    public boolean e_3 = true;
    public boolean j = true;
    public com.github.mikephil.jdstock.formatter.ValueFormatter formatter = new com.github.mikephil.jdstock.formatter.ValueFormatter();
    public float textSize = com.github.mikephil.jdstock.components.ComponentBase.dp(9f);
    public int textColor = Color.BLACK;

    public f(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        a_4.add(Color.rgb(140, 234, 255));
    }

    /** Sets one colour for all entries. */
    public void F(int color) {
        a_4.clear();
        a_4.add(color);
    }

    public int color(int index) {
        return a_4.get(index % a_4.size());
    }

    @Override
    public void setValueTextSize(float size) {
        textSize = com.github.mikephil.jdstock.components.ComponentBase.dp(size);
    }

    @Override
    public void setValueTextColor(int color) {
        textColor = color;
    }

    @Override
    public void setValueFormatter(com.github.mikephil.jdstock.formatter.ValueFormatter valueFormatter) {
        formatter = valueFormatter;
    }
}

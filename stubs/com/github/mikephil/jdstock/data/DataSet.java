// Stand-in for MPAndroidChart 3.x's DataSet (obfuscated base of c.f.c.a.e.b/m/p): entries with colours, axis dependency, highlighting, value drawing and value text.
package com.github.mikephil.jdstock.data;

import android.graphics.Color;

import com.github.mikephil.jdstock.components.ComponentBase;
import com.github.mikephil.jdstock.components.YAxis;
import com.github.mikephil.jdstock.formatter.ValueFormatter;
import com.github.mikephil.jdstock.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    public final List<T> values;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public boolean highlightEnabled = true;
    public boolean drawValues = true;
    public ValueFormatter formatter = new ValueFormatter();
    public float textSize = ComponentBase.dp(9f);
    public int textColor = Color.BLACK;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** Sets one colour for all entries. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public void setValueTextSize(float size) {
        textSize = ComponentBase.dp(size);
    }

    @Override
    public void setValueTextColor(int color) {
        textColor = color;
    }

    @Override
    public void setValueFormatter(ValueFormatter valueFormatter) {
        // A null formatter is stored as given in this stub, unlike MPAndroidChart, whose setter
        // ignores null and keeps the formatter it had.
        formatter = valueFormatter;
    }
}

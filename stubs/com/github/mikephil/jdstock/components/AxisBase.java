// Stand-in for MPAndroidChart 3.x's AxisBase (obfuscated c.f.c.a.d.a): axis line, grid lines in gridColor, limit values, range, step, label count and formatter.
package com.github.mikephil.jdstock.components;

import android.graphics.Color;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public int gridColor = Color.GRAY;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    /** Values a limit line is drawn at. */
    public final List<Float> limitValues = new ArrayList<>();
    public ValueFormatter valueFormatter = new ValueFormatter();
    public Float customMaximum;
    public Float customMinimum;
    public float granularity = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    /** The shown range, worked out at each draw. */
    public float mAxisMinimum, mAxisMaximum = 1f;

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void removeAllLimitLines() {
        limitValues.clear();
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
    }

    public void setAxisMinimum(float min) {
        customMinimum = min;
    }

    /** The smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Works out the shown range from the data's range; pad is the share added at each end. */
    public void calculate(float dataMin, float dataMax, float pad) {
        float min = customMinimum != null ? customMinimum : dataMin, max = customMaximum != null ? customMaximum : dataMax;
        float range = max - min;
        if (range <= 0f) range = 1f;
        mAxisMinimum = customMinimum != null ? min : min - range * pad;
        mAxisMaximum = customMaximum != null ? max : max + range * pad;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
    }

    /** The values labels and grid lines sit at. */
    public List<Float> labelValues() {
        List<Float> list = new ArrayList<>();
        if (forceLabels) {
            float step = (mAxisMaximum - mAxisMinimum) / (labelCount - 1);
            for (int n = 0; n < labelCount; n++) list.add(mAxisMinimum + step * n);
            return list;
        }
        double raw = (mAxisMaximum - mAxisMinimum) / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.max(granularity, Math.ceil(raw / magnitude) * magnitude);
        for (double value = Math.ceil(mAxisMinimum / step) * step; value <= mAxisMaximum + step / 1000; value += step) list.add((float) value);
        return list;
    }
}

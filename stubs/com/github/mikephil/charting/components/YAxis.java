// Stand-in for MPAndroidChart 2.x's YAxis (not served): a value axis, its range, label count and formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;
    private YAxisValueFormatter mFormatter;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private Float mCustomMax;
    private Float mCustomMin;
    private boolean mStartAtZero = true;
    private boolean mShowOnlyMinMax;
    /** The range the axis shows, worked out from the data at each draw. */
    public float mAxisMinimum;
    public float mAxisMaximum;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (mFormatter != null) return mFormatter.getFormattedValue(value, this);
        return new DecimalFormat("###,###,###,##0.##").format(value);
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public void setLabelCount(int count, boolean force) {
        // Only the lower bound of 2 is enforced; the library also caps the count at 25.
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setAxisMaxValue(float max) {
        mCustomMax = max;
    }

    public void setAxisMinValue(float min) {
        mCustomMin = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    /** Works out the shown range from the data's minimum and maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin != null ? mCustomMin : (mStartAtZero ? Math.min(0f, dataMin) : dataMin);
        float max = mCustomMax != null ? mCustomMax : (mStartAtZero ? Math.max(0f, dataMax) : dataMax);
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        mAxisMinimum = mCustomMin != null ? min : min - range / 100f * mSpaceBottom;
        mAxisMaximum = mCustomMax != null ? max : max + range / 100f * mSpaceTop;
    }
}

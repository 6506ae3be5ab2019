// Stand-in for MPAndroidChart 2.x's BarChart (not served): draws each bar entry in its x slot from zero to its value, with value text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Tapping a bar sets the highlight and the marker, but this stub draws no highlight on the bar
 * itself, unlike MPAndroidChart, which shades the selected bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<BarDataSet> sets = mData.getDataSets();
        int setCount = sets.size();
        float slot = xToPx(1) - xToPx(0);
        for (int s = 0; s < setCount; s++) {
            BarDataSet set = sets.get(s);
            YAxis axis = axisOf(set);
            float barWidth = slot * (1f - set.barSpace) / setCount;
            float zero = axisToPx(Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)), axis);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float left = xToPx(e.getXIndex()) - slot * (1f - set.barSpace) / 2f + barWidth * s;
                float top = yToPx(e.getVal(), axis);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    float y = e.getVal() >= 0 ? top - dp(4f) : top + dp(4f) + mTextPaint.getTextSize();
                    canvas.drawText(valueText(set, e, s), left + barWidth / 2f, y, mTextPaint);
                }
            }
        }
    }
}

// Stand-in for MPAndroidChart 2.x's LineChart (not served): draws each line data set as a path with optional fill, circles, values and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<LineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            YAxis axis = axisOf(set);
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = xToPx(e.getXIndex()), y = yToPx(e.getVal(), axis);
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            if (set.drawFilled && values.size() > 1) {
                Path fill = new Path(line);
                float base = mViewPortHandler.content.bottom;
                fill.lineTo(xToPx(values.get(values.size() - 1).getXIndex()), base);
                fill.lineTo(xToPx(values.get(0).getXIndex()), base);
                fill.close();
                if (set.fillDrawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    set.fillDrawable.setBounds((int) mViewPortHandler.content.left, (int) mViewPortHandler.content.top,
                            (int) mViewPortHandler.content.right, (int) mViewPortHandler.content.bottom);
                    set.fillDrawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.fillColor);
                    mPaint.setAlpha(set.fillAlpha);
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.lineWidth));
            canvas.drawPath(line, mPaint);
            for (Entry e : values) {
                float x = xToPx(e.getXIndex()), y = yToPx(e.getVal(), axis);
                if (set.drawCircles) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, dp(set.circleRadius), mPaint);
                    mPaint.setColor(set.circleColorHole);
                    canvas.drawCircle(x, y, dp(set.circleRadius) / 2f, mPaint);
                }
                // This stub draws value text for every entry, whereas MPAndroidChart leaves it out
                // once the data holds more entries than the chart's maximum visible count, which
                // is 100 by default.
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setColor(set.getValueTextColor(values.indexOf(e)));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(valueText(set, e, s), x, y - dp(5f), mTextPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        Entry e = entryFor(mHighlight);
        if (e == null) return;
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float x = xToPx(e.getXIndex()), y = yToPx(e.getVal(), axisOf(set));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.highLightColor);
        mPaint.setStrokeWidth(dp(set.highlightLineWidth));
        if (set.drawVerticalHighlight) canvas.drawLine(x, mViewPortHandler.content.top, x, mViewPortHandler.content.bottom, mPaint);
        if (set.drawHorizontalHighlight) canvas.drawLine(mViewPortHandler.content.left, y, mViewPortHandler.content.right, y, mPaint);
    }
}

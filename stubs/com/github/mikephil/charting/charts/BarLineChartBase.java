// Stand-in for MPAndroidChart 2.x's BarLineChartBase (not served): charts with an x axis of indices and left/right value axes; draws grid, limit lines, axes, labels and the highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis mXAxis = new XAxis();
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawBorders;
    /**
     * Drag, scale, pinch-zoom and auto-scale flags are only stored here and no code in this stub
     * reads them, so the chart never pans or zooms, unlike MPAndroidChart, where a touch listener
     * drags and scales the content.
     */
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mAutoScaleTransY;
    protected boolean mDrawGridBackground = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mMinOffset = 15f;
    protected float mXMin, mXMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setAutoScaleTransY(boolean enabled) {
        mAutoScaleTransY = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    @Override
    protected boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /** Smallest space around the content, in dp. */
    public void setMinOffset(float offset) {
        mMinOffset = offset;
    }

    /** The top of the left axis's range. */
    public float getYChartMax() {
        prepare();
        return mAxisLeft.mAxisMaximum;
    }

    /** The pixel point of an entry on the given axis. */
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        prepare();
        return new PointF(xToPx(e.getXIndex()), yToPx(e.getVal(), axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight));
    }

    /** Half a slot is added on each side for bars. */
    protected abstract float xPadding();

    @Override
    protected void prepare() {
        if (mData == null) return;
        mXMin = -xPadding();
        mXMax = Math.max(mData.getXValCount() - 1, 0) + xPadding();
        if (mXMax - mXMin <= 0f) mXMax = mXMin + 1f;
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        float min = dp(mMinOffset);
        float left = min + mExtraLeftOffset + labelRoom(mAxisLeft);
        float right = min + mExtraRightOffset + labelRoom(mAxisRight);
        float xLabel = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() + mXAxis.getYOffset() : 0f;
        float top = min + mExtraTopOffset + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabel : 0f);
        float bottom = min + mExtraBottomOffset + (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabel : 0f);
        mViewPortHandler.set(getWidth(), getHeight(), left, top, right, bottom);
    }

    private float labelRoom(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mTextPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : yLabels(axis)) width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return width + axis.getXOffset();
    }

    protected float xToPx(float x) {
        return mViewPortHandler.content.left + (x - mXMin) / (mXMax - mXMin) * mViewPortHandler.contentWidth();
    }

    /** The pixel y of a data value, grown by the animation phase. */
    protected float yToPx(float v, YAxis axis) {
        return axisToPx(v * mPhaseY, axis);
    }

    /** The pixel y of an axis value. */
    protected float axisToPx(float v, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mViewPortHandler.content.bottom - (v - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    protected YAxis axisOf(DataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** The values the axis labels and grid lines sit at. */
    protected List<Float> yLabels(YAxis axis) {
        List<Float> list = new ArrayList<>();
        float min = axis.mAxisMinimum, max = axis.mAxisMaximum;
        int count = axis.getLabelCount();
        if (axis.isShowOnlyMinMaxEnabled()) {
            list.add(min);
            list.add(max);
        } else if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) list.add(min + step * i);
        } else {
            double raw = (max - min) / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = Math.ceil(raw / magnitude) * magnitude;
            for (double v = Math.ceil(min / step) * step; v <= max + step / 1000; v += step) list.add((float) v);
        }
        return list;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        android.graphics.RectF c = mViewPortHandler.content;
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        int count = mData.getXValCount();
        int skip = xLabelSkip(count);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            for (int i = 0; i < count; i += skip + 1) canvas.drawLine(xToPx(i), c.top, xToPx(i), c.bottom, mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(1f));
                for (float v : yLabels(axis)) {
                    float y = axisToPx(v, axis);
                    canvas.drawLine(c.left, y, c.right, y, mPaint);
                }
            }
        }
        for (LimitLine line : mXAxis.getLimitLines()) {
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth());
            float x = xToPx(line.getLimit());
            canvas.drawLine(x, c.top, x, c.bottom, mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                mPaint.setColor(line.getLineColor());
                mPaint.setStrokeWidth(line.getLineWidth());
                float y = axisToPx(line.getLimit(), axis);
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(save);
        drawAxes(canvas, count, skip);
    }

    private int xLabelSkip(int count) {
        if (mXAxis.getLabelsToSkip() >= 0) return mXAxis.getLabelsToSkip();
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float widest = 1f;
        for (int i = 0; i < count; i++) widest = Math.max(widest, mTextPaint.measureText(xLabel(i)));
        float slot = count > 1 ? Math.abs(xToPx(1) - xToPx(0)) : widest;
        return Math.max(0, (int) Math.ceil(widest * 1.2f / slot) - 1);
    }

    private String xLabel(int i) {
        String original = mData.getXVals().get(i);
        return mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().getXValue(original, i, mViewPortHandler) : original;
    }

    private void drawAxes(Canvas canvas, int count, int skip) {
        android.graphics.RectF c = mViewPortHandler.content;
        mPaint.setStyle(Paint.Style.STROKE);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            float y = bottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            float y = bottom ? c.bottom + mXAxis.getYOffset() + mXAxis.getTextSize() : c.top - mXAxis.getYOffset();
            for (int i = 0; i < count; i += skip + 1) {
                String text = xLabel(i);
                float width = mTextPaint.measureText(text);
                float x = xToPx(i) - width / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(c.left, Math.min(x, c.right - width));
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float x = left ? c.left : c.right;
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(axis.getAxisLineColor());
                mPaint.setStrokeWidth(axis.getAxisLineWidth());
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mTextPaint.setTextSize(axis.getTextSize());
                mTextPaint.setColor(axis.getTextColor());
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                for (float v : yLabels(axis)) {
                    float y = axisToPx(v, axis);
                    canvas.drawText(axis.getFormattedLabel(v), left ? x - axis.getXOffset() : x + axis.getXOffset(),
                            y + axis.getTextSize() / 3f, mTextPaint);
                }
            }
        }
        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, mPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawHighlight(Canvas canvas) {
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float xValue = mXMin + (x - mViewPortHandler.content.left) / mViewPortHandler.contentWidth() * (mXMax - mXMin);
        int index = Math.max(0, Math.min(Math.round(xValue), mData.getXValCount() - 1));
        List<? extends DataSet<?>> sets = mData.getDataSets();
        // This stub picks the first set that allows highlighting and has an entry at the touched
        // index, whereas MPAndroidChart picks the set whose value at that index lies closest to
        // the touch's y.
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            Highlight h = new Highlight(index, i);
            if (entryFor(h) != null) return h;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{xToPx(e.getXIndex()), yToPx(e.getVal(), axisOf(mData.getDataSetByIndex(h.getDataSetIndex())))};
    }

    /** The text of a data value as the set's formatter gives it. */
    protected String valueText(DataSet<?> set, Entry e, int setIndex) {
        if (set.getValueFormatter() != null) return set.getValueFormatter().getFormattedValue(e.getVal(), e, setIndex, mViewPortHandler);
        // Without a formatter this stub always shows one decimal, whereas MPAndroidChart's default
        // formatter takes its decimal count from the data's value range.
        return new java.text.DecimalFormat("###,###,##0.0").format(e.getVal());
    }
}

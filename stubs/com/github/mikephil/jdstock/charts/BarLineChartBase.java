// Stand-in for the jdstock fork of MPAndroidChart 3.x's BarLineChartBase (not served): charts with an x axis and left/right y axes; draws grid, zero and limit lines, labels and the bars and lines of its data.
package com.github.mikephil.jdstock.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.jdstock.components.XAxis;
import com.github.mikephil.jdstock.components.YAxis;
import com.github.mikephil.jdstock.data.BarData;
import com.github.mikephil.jdstock.data.BarDataSet;
import com.github.mikephil.jdstock.data.ChartData;
import com.github.mikephil.jdstock.data.DataSet;
import com.github.mikephil.jdstock.data.Entry;
import com.github.mikephil.jdstock.data.LineData;
import com.github.mikephil.jdstock.data.LineDataSet;
import com.github.mikephil.jdstock.highlight.Highlight;
import com.github.mikephil.jdstock.renderer.XAxisRenderer;
import com.github.mikephil.jdstock.utils.MPPointF;
import com.github.mikephil.jdstock.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer leftTransformer = new Transformer(viewPort);
    protected final Transformer rightTransformer = new Transformer(viewPort);
    protected XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPort, xAxis, leftTransformer);
    /**
     * Stored but never read, so this stub neither pans nor zooms, unlike MPAndroidChart, where
     * these switches turn on dragging and pinch scaling of the content.
     */
    protected boolean dragEnabled = true;
    protected boolean scaleEnabled = true;
    protected boolean drawGridBackground;
    protected boolean drawBarShadow;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The transformer of the given axis. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    /**
     * Only the x labels go through this renderer, and grid, limit and axis lines are drawn
     * directly by drawData, unlike MPAndroidChart, whose x axis renderer draws the axis line, grid
     * lines, limit lines and labels alike.
     */
    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Half the bar width, added at both ends of the x range. */
    protected abstract float xPad();

    @Override
    protected void prepare() {
        xAxis.calculate(data.xMin - xPad(), data.xMax + xPad(), 0f);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float min = data.yMin(axis.axisDependency), max = data.yMax(axis.axisDependency);
            if (min > max) {
                min = 0f;
                max = 1f;
            }
            axis.calculate(min, max, 0.1f);
        }
        float left = extraLeft + dp(5f) + labelWidth(axisLeft);
        float right = extraRight + dp(5f) + labelWidth(axisRight);
        float xLabels = xAxis.enabled ? xAxis.textSize + xAxis.yOffset : 0f;
        float top = extraTop + dp(5f) + (xAxis.position == XAxis.XAxisPosition.TOP ? xLabels : 0f);
        float bottom = extraBottom + dp(5f) + (xAxis.position == XAxis.XAxisPosition.BOTTOM ? xLabels : 0f);
        viewPort.mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
        for (Transformer t : new Transformer[]{leftTransformer, rightTransformer}) {
            t.xMin = xAxis.mAxisMinimum;
            t.xMax = xAxis.mAxisMaximum;
        }
        leftTransformer.yMin = axisLeft.mAxisMinimum;
        leftTransformer.yMax = axisLeft.mAxisMaximum;
        rightTransformer.yMin = axisRight.mAxisMinimum;
        rightTransformer.yMax = axisRight.mAxisMaximum;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.enabled || !axis.drawLabels || axis.position != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        textPaint.setTextSize(axis.textSize);
        float width = 0f;
        for (float v : axis.labelValues()) width = Math.max(width, textPaint.measureText(axis.valueFormatter.getFormattedValue(v)));
        return width + axis.xOffset;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = viewPort.mContentRect;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        List<Float> xValues = xAxis.labelValues();
        if (xAxis.enabled) {
            paint.setColor(xAxis.gridColor);
            if (xAxis.drawGridLines) for (float x : xValues) canvas.drawLine(leftTransformer.pixelX(x), r.top, leftTransformer.pixelX(x), r.bottom, paint);
            // Limit lines here are bare lines in the axis grid color with no label, unlike
            // MPAndroidChart, whose limit lines carry their own color, width and label text.
            for (float x : xAxis.limitValues) canvas.drawLine(leftTransformer.pixelX(x), r.top, leftTransformer.pixelX(x), r.bottom, paint);
            if (xAxis.drawAxisLine) {
                float y = xAxis.position == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.enabled) continue;
            Transformer t = getTransformer(axis.axisDependency);
            paint.setColor(axis.gridColor);
            if (axis.drawGridLines) for (float v : axis.labelValues()) canvas.drawLine(r.left, t.pixelY(v), r.right, t.pixelY(v), paint);
            for (float v : axis.limitValues) canvas.drawLine(r.left, t.pixelY(v), r.right, t.pixelY(v), paint);
            if (axis.drawAxisLine) {
                float x = axis.axisDependency == YAxis.AxisDependency.LEFT ? r.left : r.right;
                canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
            if (axis.drawZeroLine && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
                paint.setColor(axis.zeroLineColor);
                canvas.drawLine(r.left, t.pixelY(0f), r.right, t.pixelY(0f), paint);
            }
        }
        int save = canvas.save();
        canvas.clipRect(r);
        drawSets(canvas);
        canvas.restoreToCount(save);
        if (xAxis.enabled && xAxis.drawLabels) {
            boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
            MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
            for (float x : xValues) {
                xAxisRenderer.drawLabel(canvas, xAxis.valueFormatter.getFormattedValue(x), leftTransformer.pixelX(x), bottom ? r.bottom + xAxis.yOffset : r.top - xAxis.yOffset, anchor, 0f);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.enabled || !axis.drawLabels) continue;
            boolean left = axis.axisDependency == YAxis.AxisDependency.LEFT;
            boolean outside = axis.position == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            textPaint.setTextSize(axis.textSize);
            textPaint.setColor(axis.textColor);
            textPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? (outside ? r.left - axis.xOffset : r.left + axis.xOffset) : (outside ? r.right + axis.xOffset : r.right - axis.xOffset);
            for (float v : axis.labelValues()) canvas.drawText(axis.valueFormatter.getFormattedValue(v), x, getTransformer(axis.axisDependency).pixelY(v) + axis.textSize / 3f, textPaint);
        }
    }

    /** Draws the data sets in the chart's order. */
    protected abstract void drawSets(Canvas canvas);

    /**
     * Each set is drawn as straight segments with a circle at every shown point, unlike
     * MPAndroidChart, which also honours the data set's circle switch, cubic and stepped modes and
     * area fill.
     */
    protected void drawLines(Canvas canvas, LineData lines) {
        if (lines == null) return;
        for (LineDataSet set : lines.dataSets) {
            Transformer t = getTransformer(set.axisDependency);
            int shown = (int) Math.ceil(set.values.size() * animator.phaseX);
            Path path = new Path();
            for (int n = 0; n < shown; n++) {
                Entry e = set.values.get(n);
                float x = t.pixelX(e.b()), y = t.pixelY(e.c() * animator.phaseY);
                if (n == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, paint);
            for (int n = 0; n < shown; n++) {
                Entry e = set.values.get(n);
                float x = t.pixelX(e.b()), y = t.pixelY(e.c() * animator.phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, set.circleRadius, paint);
                if (set.drawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.circleRadius / 2f, paint);
                }
                drawValue(canvas, set, e, x, y - set.circleRadius - dp(3f));
            }
        }
    }

    protected void drawBars(Canvas canvas, BarData bars) {
        if (bars == null) return;
        for (BarDataSet set : bars.dataSets) {
            Transformer t = getTransformer(set.axisDependency);
            float zero = t.pixelY(Math.max(t.yMin, Math.min(0f, t.yMax)));
            for (int n = 0; n < set.values.size(); n++) {
                Entry e = set.values.get(n);
                float left = t.pixelX(e.b() - bars.barWidth / 2f), right = t.pixelX(e.b() + bars.barWidth / 2f);
                float top = t.pixelY(e.c() * animator.phaseY);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, viewPort.mContentRect.top, right, viewPort.mContentRect.bottom, paint);
                }
                boolean highlighted = lastHighlighted != null && lastHighlighted.dataSet == set && lastHighlighted.x == e.b();
                paint.setColor(set.getColor(n));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                if (highlighted) {
                    paint.setColor(set.highLightColor);
                    paint.setAlpha(120);
                    canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                    paint.setAlpha(255);
                }
                drawValue(canvas, set, e, (left + right) / 2f, e.c() >= 0 ? top - dp(3f) : top + dp(3f) + set.textSize);
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, float x, float y) {
        if (!set.drawValues) return;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.textSize);
        textPaint.setColor(set.textColor);
        canvas.drawText(set.formatter.getFormattedValue(e.c()), x, y, textPaint);
    }

    @Override
    protected Highlight highlightAt(float px, float py) {
        prepare();
        // The touch is matched on x alone, and the earliest set wins a tie because only a strictly
        // smaller distance replaces it, unlike MPAndroidChart, whose highlighter also weighs pixel
        // distance between sets and ignores touches beyond a maximum highlight distance.
        float x = xAxis.mAxisMinimum + (px - viewPort.mContentRect.left) / viewPort.mContentRect.width() * (xAxis.mAxisMaximum - xAxis.mAxisMinimum);
        Highlight best = null;
        float distance = Float.MAX_VALUE;
        for (Object o : data.dataSets) {
            DataSet<?> set = (DataSet<?>) o;
            if (!set.highlightEnabled) continue;
            for (Object v : set.values) {
                Entry e = (Entry) v;
                if (Math.abs(e.b() - x) < distance) {
                    distance = Math.abs(e.b() - x);
                    best = new Highlight(e.b(), set);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] pointOf(Entry e, Highlight highlight) {
        Transformer t = getTransformer(((DataSet<?>) highlight.dataSet).axisDependency);
        return new float[]{t.pixelX(e.b()), t.pixelY(e.c())};
    }
}

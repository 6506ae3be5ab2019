// Stand-in for the jdstock fork of MPAndroidChart 3.x's PieChart (not served): draws each entry as a slice of the total, with a hole, entry labels and values.
package com.github.mikephil.jdstock.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.jdstock.data.Entry;
import com.github.mikephil.jdstock.data.PieData;
import com.github.mikephil.jdstock.data.PieDataSet;
import com.github.mikephil.jdstock.data.PieEntry;
import com.github.mikephil.jdstock.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    /**
     * drawCenterText, rotationEnabled and drawEntryLabels are stored but never read, so no center
     * text, entry labels or drag rotation appear, unlike MPAndroidChart, which supports all three.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void prepare() {
        viewPort.mContentRect.set(extraLeft, extraTop, getWidth() - extraRight, getHeight() - extraBottom);
        float radius = Math.max(0f, Math.min(viewPort.mContentRect.width(), viewPort.mContentRect.height()) / 2f);
        circle.set(viewPort.mContentRect.centerX() - radius, viewPort.mContentRect.centerY() - radius,
                viewPort.mContentRect.centerX() + radius, viewPort.mContentRect.centerY() + radius);
    }

    private float total(List<PieEntry> values) {
        float sum = 0f;
        for (Entry e : values) sum += Math.abs(e.c());
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.dataSets.get(0);
        List<PieEntry> values = set.values;
        float total = total(values);
        float radius = circle.width() / 2f;
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        RectF inner = new RectF(circle.centerX() - hole, circle.centerY() - hole, circle.centerX() + hole, circle.centerY() + hole);
        float angle = rotationAngle;
        for (int n = 0; n < values.size(); n++) {
            Entry e = values.get(n);
            float sweep = total == 0f ? 0f : Math.abs(e.c()) / total * 360f * animator.phaseY;
            Path slice = new Path();
            slice.arcTo(circle, angle, sweep);
            if (hole > 0f) slice.arcTo(inner, angle + sweep, -sweep);
            else slice.lineTo(circle.centerX(), circle.centerY());
            slice.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(n));
            canvas.drawPath(slice, paint);
            if (set.drawValues) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = (radius + hole) / 2f;
                float value = usePercentValues && total != 0f ? Math.abs(e.c()) / total * 100f : e.c();
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(set.textSize);
                textPaint.setColor(set.textColor);
                canvas.drawText(set.formatter.getFormattedValue(value), circle.centerX() + (float) (r * Math.cos(mid)),
                        circle.centerY() + (float) (r * Math.sin(mid)), textPaint);
            }
            angle += sweep;
        }
        if (hole > 0f) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), hole, paint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        // Taps never highlight a slice here, unlike MPAndroidChart, which highlights the touched
        // slice.
        return null;
    }

    @Override
    protected float[] pointOf(Entry e, Highlight highlight) {
        // Markers sit at the pie centre, unlike MPAndroidChart, which places them along the
        // highlighted slice's middle angle.
        return new float[]{circle.centerX(), circle.centerY()};
    }
}

// Stand-in for the jdstock fork of MPAndroidChart 3.x's Chart (not served): the base view holding data, animator, description, legend, marker and highlight.
package com.github.mikephil.jdstock.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.jdstock.animation.ChartAnimator;
import com.github.mikephil.jdstock.components.ComponentBase;
import com.github.mikephil.jdstock.components.Description;
import com.github.mikephil.jdstock.components.Legend;
import com.github.mikephil.jdstock.components.MarkerView;
import com.github.mikephil.jdstock.data.ChartData;
import com.github.mikephil.jdstock.data.DataSet;
import com.github.mikephil.jdstock.data.Entry;
import com.github.mikephil.jdstock.highlight.Highlight;
import com.github.mikephil.jdstock.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final ChartAnimator animator = new ChartAnimator(this);
    public Highlight[] indicesToHighlight;
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPort = new ViewPortHandler();
    protected String noDataText = "No chart data available.";
    protected int noDataTextColor = Color.rgb(247, 189, 51);
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected MarkerView marker;
    protected Highlight lastHighlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float dp(float v) {
        return ComponentBase.dp(v);
    }

    public void setData(T data) {
        this.data = data;
        lastHighlighted = null;
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPort;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Extra space around the content, in dp. */
    public void setExtraLeftOffset(float offset) {
        extraLeft = dp(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraTop = dp(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = dp(offset);
    }

    public void setMarker(MarkerView markerView) {
        marker = markerView;
    }

    public void setLastHighlighted(Highlight highlight) {
        lastHighlighted = highlight;
    }

    /** Sets the content area for the current size and data. */
    protected abstract void prepare();

    protected abstract void drawData(Canvas canvas);

    /** The entry nearest a touch, as a highlight, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The pixel point of a highlighted entry. */
    protected abstract float[] pointOf(Entry e, Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.empty()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        prepare();
        drawData(canvas);
        if (description.enabled && description.text.length() > 0) {
            textPaint.setColor(description.textColor);
            textPaint.setTextSize(description.textSize);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - description.xOffset, getHeight() - description.yOffset, textPaint);
        }
        // Only lastHighlighted gets a marker and indicesToHighlight is never read, unlike
        // MPAndroidChart, which draws one marker for each entry in its highlight array.
        if (marker != null && lastHighlighted != null) {
            Entry e = entryOf(lastHighlighted);
            if (e != null) {
                float[] p = pointOf(e, lastHighlighted);
                marker.refreshContent(e, lastHighlighted);
                marker.draw(canvas, p[0], p[1]);
            }
        }
    }

    protected Entry entryOf(Highlight highlight) {
        if (!(highlight.dataSet instanceof DataSet)) return null;
        for (Object o : ((DataSet<?>) highlight.dataSet).values) {
            Entry e = (Entry) o;
            if (e.b() == highlight.x) return e;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        // Highlighting happens on finger down, with no deselect, drag or zoom, unlike
        // MPAndroidChart, whose touch listener highlights on a tap, clears the highlight on a
        // second tap of the same entry, and also pans and zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && highlightPerTap) {
            lastHighlighted = highlightAt(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}

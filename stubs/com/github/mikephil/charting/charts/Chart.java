// Stand-in for MPAndroidChart 2.x's Chart (not served): the base view that holds the data, draws the no-data text, description, marker and animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    /**
     * The friction is clamped and stored but never read in this stub, whereas MPAndroidChart uses
     * it to slow the fling that follows a drag.
     */
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mDrawMarkerViews = true;
    protected MarkerView mMarkerView;
    /**
     * The legend is kept and can be configured, but onDraw never draws it, unlike MPAndroidChart,
     * which renders the legend along with the chart.
     */
    protected final Legend mLegend = new Legend();
    protected final LegendRenderer mLegendRenderer = new LegendRenderer();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mPhaseY = 1f;
    protected Highlight mHighlight;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(dp(10f));
    }

    protected float dp(float v) {
        return v * mDensity;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        prepare();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    protected boolean hasData() {
        if (mData == null) return false;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set != null && set.getEntryCount() > 0) return true;
        }
        return false;
    }

    /** Works out ranges and the content area for the current data and size. */
    protected abstract void prepare();

    protected abstract void drawChart(Canvas canvas);

    /** The highlight for a touch at the given point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel point the marker is drawn at for a highlight. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkerViews = enabled;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public LegendRenderer getLegendRenderer() {
        return mLegendRenderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = dp(left);
        mExtraTopOffset = dp(top);
        mExtraRightOffset = dp(right);
        mExtraBottomOffset = dp(bottom);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = dp(offset);
    }

    /** In px. */
    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    /** Grows the values from zero over the given time. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = easing.get((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        prepare();
        drawChart(canvas);
        if (mDescription.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - mViewPortHandler.offsetRight() - dp(10f),
                    getHeight() - mViewPortHandler.offsetBottom() - dp(10f), mTextPaint);
        }
        drawMarker(canvas);
    }

    protected Entry entryFor(Highlight h) {
        DataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (Entry e : set.getValues()) {
            if (e.getXIndex() == h.getXIndex()) return e;
        }
        return null;
    }

    private void drawMarker(Canvas canvas) {
        if (!mDrawMarkerViews || mMarkerView == null || mHighlight == null) return;
        Entry e = entryFor(mHighlight);
        if (e == null) return;
        float[] pos = getMarkerPosition(e, mHighlight);
        mMarkerView.refreshContent(e, mHighlight);
        mMarkerView.draw(canvas, pos[0], pos[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) return false;
        int action = event.getActionMasked();
        // This stub sets a highlight as soon as a finger goes down, whereas MPAndroidChart
        // highlights on a completed single tap.
        if ((action == MotionEvent.ACTION_DOWN && mHighlightPerTapEnabled)
                || (action == MotionEvent.ACTION_MOVE && isHighlightPerDragEnabled())) {
            mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    protected boolean isHighlightPerDragEnabled() {
        return false;
    }
}

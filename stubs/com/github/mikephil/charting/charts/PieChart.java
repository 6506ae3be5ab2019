// Stand-in for MPAndroidChart 2.x's PieChart (not served): draws each entry as a slice of the total with a hole, centre text, slice text, values and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawSliceText = true;
    private CharSequence mCenterText = "";
    private final RectF mCircle = new RectF();
    private float mLegendWidth;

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
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * The flag is kept, but nothing in this stub reads it, so dragging never turns the pie.
     * MPAndroidChart rotates a pie on touch when rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    @Override
    protected void prepare() {
        float left = mExtraLeftOffset, top = mExtraTopOffset, right = mExtraRightOffset, bottom = mExtraBottomOffset;
        mLegendWidth = 0f;
        // Only a legend to the right of the centre takes room here, sized from the widest x label.
        // A legend below the chart gets none, while MPAndroidChart's pie offsets also keep height
        // for legends below the chart.
        if (mData != null && mLegend.isEnabled() && mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {
            Paint p = mLegendRenderer.getLabelPaint();
            p.setTextSize(mLegend.getTextSize());
            for (String label : mData.getXVals()) mLegendWidth = Math.max(mLegendWidth, p.measureText(label));
            mLegendWidth += mLegend.getTextSize() * 1.5f + mLegend.getXOffset();
            if (mLegend.isUseMaxSizeEnabled()) mLegendWidth = Math.min(mLegendWidth, getWidth() * mLegend.getMaxSizePercent());
            right += mLegendWidth;
        }
        mViewPortHandler.set(getWidth(), getHeight(), left, top, right, bottom);
        RectF c = mViewPortHandler.content;
        float radius = Math.max(0f, Math.min(c.width(), c.height()) / 2f - dp(5f));
        mCircle.set(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<Entry> values = set.getValues();
        float total = mData.getYValueSum();
        float radius = mCircle.width() / 2f;
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        RectF inner = new RectF(mCircle.centerX() - hole, mCircle.centerY() - hole, mCircle.centerX() + hole, mCircle.centerY() + hole);
        float angle = mRotationAngle;
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f * mPhaseY;
            float gap = sweep > set.sliceSpace ? set.sliceSpace : 0f;
            Path slice = new Path();
            slice.arcTo(mCircle, angle + gap / 2f, sweep - gap);
            if (hole > 0f) {
                slice.arcTo(inner, angle + sweep - gap / 2f, -(sweep - gap));
            } else {
                slice.lineTo(mCircle.centerX(), mCircle.centerY());
            }
            slice.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(slice, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = (radius + hole) / 2f;
            float x = mCircle.centerX() + (float) (r * Math.cos(mid)), y = mCircle.centerY() + (float) (r * Math.sin(mid));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0f ? e.getVal() / total * 100f : e.getVal();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler) : plain.format(value);
                mTextPaint.setColor(set.getValueTextColor(i));
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            if (mDrawSliceText && e.getXIndex() < mData.getXValCount()) {
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(mData.getXVals().get(e.getXIndex()), x, y, mTextPaint);
            }
            angle += sweep;
        }
        if (hole > 0f) {
            float ring = radius * mTransparentCircleRadiusPercent / 100f;
            mPaint.setStyle(Paint.Style.FILL);
            if (ring > hole) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(mCircle.centerX(), mCircle.centerY(), ring, Path.Direction.CW);
                path.addCircle(mCircle.centerX(), mCircle.centerY(), hole, Path.Direction.CW);
                canvas.drawPath(path, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCircle.centerX(), mCircle.centerY(), hole, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(dp(12f));
            int width = (int) Math.max(1f, (hole > 0f ? hole : radius) * 1.4f);
            StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(mCircle.centerX() - width / 2f, mCircle.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
        drawLegend(canvas, set);
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!mLegend.isEnabled()) return;
        Paint p = mLegendRenderer.getLabelPaint();
        p.setTextSize(mLegend.getTextSize());
        p.setColor(mLegend.getTextColor());
        List<String> labels = mData.getXVals();
        float form = mLegend.getTextSize() * 0.8f;
        float line = mLegend.getTextSize() * 1.6f;
        boolean right = mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
        float x = right ? getWidth() - mLegendWidth : mViewPortHandler.offsetLeft() + mLegend.getXOffset();
        // Labels go one per row even below the chart, where MPAndroidChart lays legend entries
        // side by side in a row.
        float y = right ? getHeight() / 2f - labels.size() * line / 2f + line / 2f : getHeight() - mLegend.getYOffset() - line * labels.size();
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, y - form / 2f, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, mPaint);
            }
            canvas.drawText(labels.get(i), x + form * 1.5f, y, p);
            y += line;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircle.centerX(), dy = y - mCircle.centerY();
        if (Math.hypot(dx, dy) > mCircle.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float total = mData.getYValueSum();
        float start = 0f;
        List<Entry> values = mData.getDataSet().getValues();
        for (Entry e : values) {
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f;
            if (a >= start && a < start + sweep) return new Highlight(e.getXIndex(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        // Always the centre of the pie, whatever the entry, while MPAndroidChart puts the marker
        // partway out along the middle of the highlighted slice.
        return new float[]{mCircle.centerX(), mCircle.centerY()};
    }
}

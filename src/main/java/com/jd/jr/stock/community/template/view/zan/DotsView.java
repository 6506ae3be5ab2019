/*
 * Draws six filled dots 60 degrees apart around the view centre, pushing them outward and
 * shrinking them as progress runs from 0 to 1. onSizeChanged fixes the centre, dot radius and
 * maximum travel. setCurrentProgress turns progress into currentDistance and currentRadius through
 * interpolate and requests a redraw, and onDraw paints from those two fields. Before the first
 * size change, maxDistance and circleRadius are 0, so every dot sits at the centre with radius 0.
 */
package com.jd.jr.stock.community.template.view.zan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 点赞蹦粒子效果
 */

public class DotsView extends View {
    public Paint paint;
    public int centerX, centerY;
    public float currentDistance = 0;
    public float maxDistance;
    public float progress;
    public float circleRadius;//粒子的半径
    /**
     * Set while circleRadius is still 0, so dots stay invisible until setCurrentProgress copies in
     * the radius from onSizeChanged.
     */
    public float currentRadius = circleRadius;

    public DotsView(Context context) {
        super(context);
        progress = 0.0f;
        paint = new Paint();
        initPaint();
    }

    public DotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = 0.0f;
        paint = new Paint();
        initPaint();
    }

    public DotsView(Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = 0.0f;
        paint = new Paint();
        initPaint();
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF85680);
    }

    /**
     * Linear map from [inputStart, inputEnd] to [outStart, outEnd]; inputs outside the range
     * extrapolate, and equal input bounds divide by zero in double arithmetic.
     */
    public static double interpolate(double input, double inputStart,
                                     double inputEnd, double outStart, double outEnd) {
        double temp;
        temp = (input - inputStart) / (inputEnd - inputStart)
                * (outEnd - outStart) + outStart;
        return temp;
    }


    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < 6; i++) {//火星个数
            // Sine feeds y and screen y grows downward, so increasing i walks clockwise; the int
            // cast truncates coordinates.
            int cY = (int) (centerY + currentDistance * Math.sin(i * 60 * Math.PI / 180));
            int cX = (int) (centerX + currentDistance * Math.cos(i * 60 * Math.PI / 180));
            canvas.drawCircle(cX, cY, currentRadius, paint);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        circleRadius = 4;
        // Leaves radius-squared (16 px) of margin: a 100 px wide view gives centerX 50 and
        // maxDistance 34.
        maxDistance = centerX - circleRadius * circleRadius;
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        // First 30% of progress covers 80% of the travel: with maxDistance 34, progress 0.15 gives
        // 0.5 × 27.2 = 13.6.
        if (this.progress < 0.3f) {
            double size = 0.8f * maxDistance;
            double startDistance = 0;
            double endDatance = 0.3f;
            double start = 0;
            currentDistance = (float) interpolate(this.progress, startDistance, endDatance, start, size);
        } else {
            double size = 1f * maxDistance;
            double startDistance = 0.3f;
            double endDatance = 1;
            double start = (0.8f) * maxDistance;
            currentDistance = (float) interpolate(this.progress, startDistance, endDatance, start, size);
        }

        // Radius holds until 0.7, then falls linearly to 0 at 1.0, so progress 0.85 gives radius
        // 2.
        if (this.progress < 0.7) {
            currentRadius = circleRadius;
        } else {
            double size = 0;
            double startDistance = 0.7f;
            double endDatance = 1;
            double start = circleRadius;
            currentRadius = (float) interpolate(this.progress, startDistance, endDatance, start, size);
        }
        postInvalidate();
    }
}

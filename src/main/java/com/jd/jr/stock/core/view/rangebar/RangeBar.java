/*
 * Draws a grey track with two white thumbs and a coloured segment between them, and lets the user
 * drag whichever thumb is nearer. Values live in tick space between tickStart and tickEnd.
 * valueToX and xToValue map between that space and pixels, keeping a margin of one thumb radius at
 * each end, and xToValue snaps to thumbIndexGap steps. One gesture reports onTouchStarted, then
 * onIndexChangeListener for each move, once more with isFinished true on release or cancel, and
 * finally onTouchEnded.
 */
package com.jd.jr.stock.core.view.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条：在 [tickStart, tickEnd] 上按 thumbIndexGap 的步长取值
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onTouchStarted(RangeBar rangeBar);

        void onIndexChangeListener(RangeBar rangeBar, float leftThumbIndex, float rightThumbIndex, boolean isFinished);

        void onTouchEnded(RangeBar rangeBar);
    }

    /** 每一步的取值间隔 */
    public float thumbIndexGap = 1f;
    public int tickCount = 2;
    public float minValue;
    public float maxValue = 1f;

    private float tickStart;
    private float tickEnd = 1f;
    private float leftValue;
    private float rightValue = 1f;
    /**
     * Which thumb the current gesture moves; decided at ACTION_DOWN and kept until the gesture
     * ends.
     */
    private boolean draggingLeft;
    /**
     * True between a down and its up or cancel, so stray move and up events are ignored.
     */
    private boolean dragging;
    private OnRangeBarChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4);
        rangePaint.setColor(Color.rgb(0x35, 0x7C, 0xE8));
        rangePaint.setStrokeWidth(6);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(3, 0, 1, Color.GRAY);
    }

    /** 至少两个刻度才能组成区间 */
    public boolean isValidTickCount(int count) {
        // Only checks the given count; it does not change tickCount.
        return count > 1;
    }

    /**
     * Does not re-clamp the current thumb values; call setThumbIndices afterwards to keep them
     * inside the new range.
     */
    public void setTickStart(float start) {
        this.tickStart = start;
        invalidate();
    }

    public void setTickEnd(float end) {
        this.tickEnd = end;
        invalidate();
    }

    public void setThumbIndices(float left, float right) {
        // Order is normalised and each value is clamped into [tickStart, tickEnd], so
        // setThumbIndices(5, 2) gives left 2 and right 5.
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(tickStart, Math.min(tickEnd, value));
    }

    private float radius() {
        // Thumb radius is a third of the view height, so a thumb's diameter is two thirds of it.
        return getHeight() / 3f;
    }

    private float valueToX(float value) {
        float span = tickEnd - tickStart;
        float width = getWidth() - 2 * radius();
        // Example: range 0..10 on a 300 px wide, 30 px high view gives radius 10 and usable width
        // 280, so value 5 maps to 10 + 0.5*280 = 150; an empty range puts every value at the left
        // end.
        return radius() + (span == 0 ? 0 : (value - tickStart) / span * width);
    }

    private float xToValue(float x) {
        float width = getWidth() - 2 * radius();
        // Inverse of valueToX; a view too narrow for its thumbs maps every x to tickStart.
        float value = tickStart + (width <= 0 ? 0 : (x - radius()) / width) * (tickEnd - tickStart);
        if (thumbIndexGap > 0) {
            // Snaps to the nearest step counted from tickStart: with a gap of 2, value 4.9 becomes
            // 4 and 5.1 becomes 6.
            value = tickStart + Math.round((value - tickStart) / thumbIndexGap) * thumbIndexGap;
        }
        // Clamping after snapping pulls a step past tickEnd back to tickEnd.
        return clamp(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(radius(), y, getWidth() - radius(), y, barPaint);
        float lx = valueToX(leftValue);
        float rx = valueToX(rightValue);
        canvas.drawLine(lx, y, rx, y, rangePaint);
        canvas.drawCircle(lx, y, radius(), thumbPaint);
        canvas.drawCircle(rx, y, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the finger; on a tie, as when both thumbs overlap, the
                // left one moves.
                draggingLeft = Math.abs(x - valueToX(leftValue)) <= Math.abs(x - valueToX(rightValue));
                dragging = true;
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(x, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Applies the release position once more, so the listener gets a final value
                    // with isFinished true.
                    moveThumb(x, true);
                    if (listener != null) {
                        listener.onTouchEnded(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x, boolean finished) {
        float value = xToValue(x);
        if (draggingLeft) {
            // The thumbs may meet but never cross.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onIndexChangeListener(this, leftValue, rightValue, finished);
        }
    }
}

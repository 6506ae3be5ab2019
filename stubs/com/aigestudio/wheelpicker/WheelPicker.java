// Stand-in for WheelPicker (com.aigestudio.wheelpicker, not served): a vertical wheel of items, dragged to choose one; the centred item is selected and reported.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private List<?> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A null list becomes an empty one here, whereas WheelPicker throws NullPointerException for
     * null data.
     */
    public void setData(List<?> list) {
        data = list == null ? new ArrayList<>() : list;
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0f;
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0f;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getTextSize() * 2f * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight();
        float center = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = center + (i - selected) * item - offset;
            if (y < -item || y > getHeight() + item) continue;
            boolean current = Math.abs(y - center) < item / 2f;
            paint.setColor(current ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + paint.getTextSize() / 3f, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - item / 2f, getWidth(), center - item / 2f, paint);
        canvas.drawLine(0, center + item / 2f, getWidth(), center + item / 2f, paint);
    }

    /**
     * Dragging only moves the wheel, and a release snaps to the nearest item, unlike WheelPicker,
     * which also flings with the release speed before it settles.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                float min = -selected * itemHeight(), max = (data.size() - 1 - selected) * itemHeight();
                offset = Math.max(min, Math.min(offset, max));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position = Math.max(0, Math.min(selected + Math.round(offset / itemHeight()), data.size() - 1));
                offset = 0f;
                boolean changed = position != selected;
                selected = position;
                invalidate();
                if (changed && listener != null) listener.onItemSelected(this, data.get(position), position);
                return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Lets a RecyclerView claim touch gestures whose drag is mostly sideways. It records the down
 * point and, on each move, compares horizontal and vertical distance from it. Once either axis
 * exceeds two pixels and horizontal distance is at least vertical, it stops ancestors from
 * intercepting and intercepts the gesture itself.
 */
package com.jd.jt2.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    /**
     * Coordinates of the last ACTION_DOWN, the origin against which later moves are measured.
     */
    public float downX;
    public float downY;

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Takes over mostly horizontal drags so parents do not steal them.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A move with dx 5 and dy 3 qualifies, dx 1.5 and dy 1 stays under the threshold,
                // and dx 3 with dy 3 qualifies because ties count as horizontal.
                if ((dx > 2.0F || dy > 2.0F) && dx >= dy) {
                    // Asks the parent chain not to intercept the rest of this gesture.
                    requestDisallowInterceptTouchEvent(true);
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release the superclass result is discarded and false is returned; other
                // actions such as cancel keep the superclass result.
                result = false;
                break;
            default:
                break;
        }
        return result;
    }
}

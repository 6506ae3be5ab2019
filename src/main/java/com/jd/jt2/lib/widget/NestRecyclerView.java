/*
 * A RecyclerView that tells its parent not to intercept touches on each touch-down while the
 * adapter has items. During a move it hands interception back once the list sits at an edge and
 * the finger moves in the matching direction. Touch handling lives in
 * onFilterTouchEventForSecurity, which is called from touch dispatch. ACTION_DOWN records the
 * start Y and the edge flags that ACTION_MOVE then compares against. Reaching the idle scroll
 * state also returns interception to the parent.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {
    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Y of the previous touch event in this view's coordinates, set on down and updated after
     * every move.
     */
    public float lastTouchY = 0;
    /**
     * Edge flags computed once at touch-down and kept for the rest of the gesture.
     */
    public boolean atTop = false, atBottom = false;
    public int lastVisiblePosition;
    public int firstVisiblePosition;


    /**
     * True when the layout manager reports at least one item; a layout manager must be set.
     */
    private boolean getIsIntercept() {
        if (getLayoutManager().getItemCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both edges at once (a short or empty list) always releases the parent. At the top, a
     * downward finger move releases it. At the bottom, an upward move releases it. Any other case
     * leaves the earlier request in place.
     */
    private void setRecyclerViewScroll(float eventY) {
        if (atTop && atBottom) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (atTop) {
            if (canScrollVertically(1) && eventY > lastTouchY) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (atBottom) {
            if (canScrollVertically(-1) && eventY < lastTouchY) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 状态值为0时, 给父view放开拦截
        if (state == SCROLL_STATE_IDLE) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: // 当手指按下时, 子view需要拦截父view的事件
                lastTouchY = motionEvent.getY();
                atTop = false;
                atBottom = false;
                // Positions are read only for a LinearLayoutManager; other managers keep the
                // values from an earlier touch-down.
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The field firstVisiblePosition receives the last visible index here, and
                    // lastVisiblePosition receives the first.
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                // The first visible index is 0, or -1 for an empty list, so the list counts as at
                // top.
                if (lastVisiblePosition <= 0) {
                    atTop = true;
                }
                // With 20 items and index 19 visible this is at bottom. An empty list gives -1 ==
                // -1, so it is at both edges.
                if (firstVisiblePosition == itemCount - 1) {
                    atBottom = true;
                }
                // 当recyclerView有数据时, 需要拦截父view事件
                getParent().requestDisallowInterceptTouchEvent(getIsIntercept());
                break;
            case MotionEvent.ACTION_MOVE:
                float eventY = motionEvent.getY();
                setRecyclerViewScroll(eventY);
                // 记录本次的y坐标, 等待下次事件进行比较
                lastTouchY = eventY;
                break;
        }
        // The event then goes on to the platform filter, whose result is returned unchanged.
        return super.onFilterTouchEventForSecurity(motionEvent);
    }
}

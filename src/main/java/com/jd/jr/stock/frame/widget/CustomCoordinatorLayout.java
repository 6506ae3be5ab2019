/*
 * Reports touch and scroll state to optional listeners as events pass through, and can stop this
 * layout from intercepting touches. The touch listener hears once when a gesture starts and once
 * when it ends. The scroll listener hears on every event except DOWN. setIsTouchInChart must be
 * set by the caller before a gesture, because the intercept check only reads the flag.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 报告触摸与滚动状态的 CoordinatorLayout；手指在图表内时不拦截，让图表处理手势
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    public interface OnCoordinatorLayoutTouchListener {
        void onCoordinatorTouch(boolean touched);
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(boolean scrolling);
    }

    private OnCoordinatorLayoutTouchListener touchListener;
    private OnScrollStateListener scrollStateListener;
    /**
     * Read only by onInterceptTouchEvent; nothing in this class resets it, so it stays set until
     * the caller clears it.
     */
    private boolean touchInChart;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCoordinatorLayoutTouchListener(OnCoordinatorLayoutTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setIsTouchInChart(boolean touchInChart) {
        this.touchInChart = touchInChart;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // True for DOWN and MOVE. The touch callback below fires only on DOWN, UP and CANCEL, so
        // it gets true when a gesture starts and false when it ends.
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (touchListener != null) {
                touchListener.onCoordinatorTouch(down);
            }
        }
        // DOWN reports nothing. MOVE reports true. UP, CANCEL and pointer up or down events report
        // false.
        if (scrollStateListener != null && action != MotionEvent.ACTION_DOWN) {
            scrollStateListener.onScrollStateChanged(action == MotionEvent.ACTION_MOVE);
        }
        // Listeners only observe; every event still reaches super, so children and behaviors get
        // the full gesture.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While touchInChart is set this layout never intercepts, whatever super would decide.
        return !touchInChart && super.onInterceptTouchEvent(ev);
    }
}

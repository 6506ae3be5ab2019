/*
 * Pull-to-refresh container that softens SwipeRefreshLayout gesture handling: touch exceptions are
 * swallowed, nested scrolls are refused while a refresh runs, and drags that are more horizontal
 * than vertical are left to child views. downPoint, set on ACTION_DOWN, is the only state and is
 * read by the later moves of the same gesture.
 */
package com.jd.jr.stock.frame.widget.refresh;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.stock.market.AppConfig;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColorScheme();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            // The stack trace is printed only in debug builds; returning false reports the event
            // as unhandled.
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {

        // While refreshing, a scrolling child cannot start the pull gesture again.
        if (isRefreshing()) {
            return false;
        }
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            // Returning true on failure marks the event as consumed.
            return true;
        }
    }

    /**
     * 是否允许当前列表下拉刷新
     *
     * @param enable true，可以下拉。<br>false，不可以下拉。
     */
    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public final void setupColorScheme() {
        this.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    public PointF downPoint = new PointF();

    /*
     * 横向滑动为主时不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            boolean handled = super.onInterceptTouchEvent(ev);

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downPoint.x = ev.getX();
                    this.downPoint.y = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dxAbs = Math.abs(ev.getX() - this.downPoint.x);
                    float dyAbs = Math.abs(ev.getY() - this.downPoint.y);

                    // Example: dx 30 and dy 10 give 0.33, so the drag is not intercepted; dx 0
                    // gives infinity, or NaN when dy is also 0, and both keep super's result.
                    if ((dyAbs / dxAbs) < 1) {
                        return false;
                    }

                    break;
            }

            return handled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}

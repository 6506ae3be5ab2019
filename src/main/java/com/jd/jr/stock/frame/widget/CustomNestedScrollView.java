/*
 * Passes each vertical scroll change of a NestedScrollView to one optional listener. A caller
 * registers the listener with setOnScrollListener. Whenever the framework reports a scroll change,
 * the new vertical offset is handed on after the parent class has processed it. Touch interception
 * is left to NestedScrollView.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public OnScrollListener scrollListener;
    public interface OnScrollListener {
        /**
         * view滚动改变的时候回调
         *
         * @param scrollY 竖直方向的滚动距离
         */
        void onScrolled(int scrollY);
    }

    /**
     * 设置Scroll的监听器，监听其滚动的距离。{@link OnScrollListener#onScrolled(int)}
     *
     * @param scrollListener OnScrollListener
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first so its own scroll handling is finished before the listener sees
        // the new offset t. With no listener set, nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // 调用接口
            scrollListener.onScrolled(t);
        }
    }
}

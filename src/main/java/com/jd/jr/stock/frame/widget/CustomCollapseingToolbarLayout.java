/*
 * Collapsing toolbar whose touch interception can be switched off by an outside flag, so a chart
 * inside it keeps its gestures while the flag is set.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 折叠标题栏：手指在图表内时不拦截触摸
 */
public class CustomCollapseingToolbarLayout extends CollapsingToolbarLayout {

    private boolean touchInChart;

    public CustomCollapseingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapseingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTouchInChart(boolean touchInChart) {
        this.touchInChart = touchInChart;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While touchInChart is true this returns false without consulting super; the flag stays
        // until it is set again.
        return !touchInChart && super.onInterceptTouchEvent(ev);
    }
}

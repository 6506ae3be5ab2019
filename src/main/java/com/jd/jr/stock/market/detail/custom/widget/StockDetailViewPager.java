/*
 * A ViewPager that neither intercepts nor handles touches while a flag from outside says the
 * finger is in the chart.
 */
package com.jd.jr.stock.market.detail.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 个股详情的左右翻页：手指在图表内时不翻页，让图表处理手势
 */
public class StockDetailViewPager extends ViewPager {

    private boolean touchInChart;

    public StockDetailViewPager(Context context) {
        super(context);
    }

    public StockDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTouchInChart(boolean touchInChart) {
        this.touchInChart = touchInChart;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the gesture with the chart child.
        return !touchInChart && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also refusing its own touch events stops a drag that reaches the pager from turning
        // pages while the flag is set.
        return !touchInChart && super.onTouchEvent(ev);
    }
}

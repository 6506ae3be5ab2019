/*
 * Scroller that ignores any duration it is given and runs every scroll for mDuration milliseconds;
 * CustomSlidingTab installs it in a ViewPager and sets the duration to 100.
 */
package com.jd.jr.stock.frame.widget.slidingtab;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Usage: 通过反射设置ViewPager的滚动器，来控制ViewPager滚动动画执行时间
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * The default of 200 ms applies until setDuration is called; it is read when each scroll
     * starts, so a change affects only later scrolls.
     */
    private int mDuration = 200;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}

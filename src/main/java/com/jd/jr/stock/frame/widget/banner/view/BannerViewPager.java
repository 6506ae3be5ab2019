/*
 * A ViewPager whose swiping can be turned off. With scrollable false, or when it sits at item 0
 * with no child pages, both touch hooks return false, so it neither intercepts nor consumes the
 * gesture and touches pass to other views. Otherwise ViewPager handles touches as usual.
 */
package com.jd.jr.stock.frame.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    public boolean scrollable = true;//是否开启滚动效果

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            //判断是否有子View,若有子View再处理滑动
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            } else {

                return super.onTouchEvent(ev);
            }
        } else {

            return false;
        }
    }

    public void setScrollable(boolean scrollable) {

        this.scrollable = scrollable;
    }
}

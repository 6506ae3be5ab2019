/*
 * A WebView that settles touch conflicts with the view two levels up. During a single-finger move
 * it blocks that grandparent from intercepting only while the touch Y lies between two pixel
 * thresholds, and releases it otherwise. An optional listener receives false on each touch-down.
 * After each over-scroll it also receives whether the vertical scroll was clamped, which the
 * caller can use to switch refresh on or off.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollConflictWebView extends WebView {
    /**
     * Pixel bounds measured from this view's top, converted from 50 and 120 dp at construction.
     */
    public int  topThreshold;
    public int  bottomThreshold;


    public ScrollConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topThreshold = toPixels(50);
        bottomThreshold = toPixels(120);
    }

    public RefreshStateListener refreshStateListener;

    public void setRefreshStateListener(RefreshStateListener refreshStateListener) {
        this.refreshStateListener = refreshStateListener;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds dp to pixels; at density 2.75, 50 gives (int)(137.5 + 0.5) = 138.
     */
    public final int toPixels(int messSize) {
        float rawDisplayWidth = getContext().getResources().getDisplayMetrics().density;
        return (int) ((messSize * rawDisplayWidth) + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fires on every touch-down whatever the pointer count, before any interception choice.
        if (null != refreshStateListener && ev.getAction() == MotionEvent.ACTION_DOWN) {
            refreshStateListener.onRefreshStateChanged(false);
        }
        // Multi-pointer events skip the switch and leave the grandparent's last setting in place.
        if (ev.getPointerCount() == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // Up, cancel and other single-pointer actions return interception to the
                // grandparent; the position of this case in the switch does not affect matching.
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At density 2 only a touch between 100 and 240 px from this view's top keeps
                    // the grandparent from intercepting.
                    if (ev.getY() > topThreshold && ev.getY() < bottomThreshold) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }

        }
        return super.onTouchEvent(ev);
    }


    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when scrollY was held to the allowed range, meaning scrolling ran into
        // the top or bottom edge.
        if (null != refreshStateListener) {
            refreshStateListener.onRefreshStateChanged(clampedY);
        }
    }

    /***********  刷新接口  **************/
    public interface RefreshStateListener {
        void onRefreshStateChanged(boolean enable);
    }

}

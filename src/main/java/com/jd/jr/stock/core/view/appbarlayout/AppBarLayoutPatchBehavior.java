/*
 * Stops an in-progress fling of the app bar as soon as a new finger touches down. On each
 * ACTION_DOWN it uses reflection to read a field named "scroller" from three levels above the
 * runtime class. If that field holds an OverScroller, it aborts the scroller's animation before
 * the normal intercept logic runs.
 */
package com.jd.jr.stock.core.view.appbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.stock.market.AppConfig;

import java.lang.reflect.Field;

/**
 * 修复惯性滚动时无法手动停止的问题
 *
 */
public class AppBarLayoutPatchBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutPatchBehavior() {
        super();
    }

    public AppBarLayoutPatchBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks up from the runtime class, so a subclass of this behavior would search one level
     * higher. Returns null if the field is missing or any reflection step throws; the stack trace
     * is printed only in debug builds.
     */
    private Object getSuperSuperField(Object paramObj, String filedName) {
        Object object = null;
        try {
            Field field = paramObj.getClass().getSuperclass().getSuperclass().getSuperclass()
                    .getDeclaredField(filedName);
            field.setAccessible(true);
            object = field.get(paramObj);

        } catch (Exception localException) {
            if (AppConfig.DEBUG) {
                localException.printStackTrace();
            }

        }
        return object;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs only on a new touch, so the fling is halted before super decides whether to
            // intercept.
            Object object = getSuperSuperField(this, "scroller");
            if ((object != null) && (object instanceof OverScroller)) {
                ((OverScroller) object).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}

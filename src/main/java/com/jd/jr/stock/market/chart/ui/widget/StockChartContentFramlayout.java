/*
 * A FrameLayout that, once clicks are enabled, takes over every gesture at ACTION_DOWN, so its
 * children do not receive it and this layout handles it itself. A touch that starts inside a small
 * strip at the top-right corner is the exception and goes to the children as usual.
 */
package com.jd.jr.stock.market.chart.ui.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.prefs.StockUtils2;

public class StockChartContentFramlayout extends FrameLayout {
    /**
     * Set only through setClickedEnable; while false, onInterceptTouchEvent leaves every decision
     * to FrameLayout.
     */
    public boolean clickedEnabled;
    public float downX;
    public float downY;
    public RectF hitRect = new RectF();
    public int clickWidth ;
    public int clickHeight ;
    public StockChartContentFramlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size of the exempt corner is converted from dp to pixels once, here, and then reused
        // on every touch.
        clickWidth  = StockUtils2.dpToPx(context,50.0F);
        clickHeight  = StockUtils2.dpToPx(context,20.0F);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (hitRect == null || !clickedEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // The rectangle is rebuilt on each event from getRight(), so it follows resizes. For
        // example, with getRight() 1080 and clickWidth 150 px, x runs from 930 to 1080 and y from
        // 0 to clickHeight.
        hitRect.top = 0;
        hitRect.bottom = clickHeight;
        hitRect.right = this.getRight();
        hitRect.left = this.getRight() - clickWidth;

        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Only ACTION_DOWN decides. Inside the corner, the default result lets a child
                // there receive the gesture. Anywhere else, returning true takes over the whole
                // gesture for this layout.
                if (hitRect != null && hitRect.contains(x, y)) {
                    return super.onInterceptTouchEvent(ev);
                }else if(clickedEnabled){
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    public void setClickedEnable(boolean enable){
        clickedEnabled = enable;
    }

}

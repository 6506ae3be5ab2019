// Stand-in for MPAndroidChart 2.x's ViewPortHandler (not served): where the chart's content area lies in the view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Holds no zoom or pan matrix, unlike MPAndroidChart, whose handler also tracks touch scaling.
 */
public class ViewPortHandler {
    public final RectF content = new RectF();
    private float width;
    private float height;

    public void set(float viewWidth, float viewHeight, float left, float top, float right, float bottom) {
        width = viewWidth;
        height = viewHeight;
        content.set(left, top, viewWidth - right, viewHeight - bottom);
    }

    public float offsetLeft() {
        return content.left;
    }

    public float offsetRight() {
        return width - content.right;
    }

    public float offsetTop() {
        return content.top;
    }

    public float offsetBottom() {
        return height - content.bottom;
    }

    public float contentWidth() {
        return content.width();
    }

    public float contentHeight() {
        return content.height();
    }
}

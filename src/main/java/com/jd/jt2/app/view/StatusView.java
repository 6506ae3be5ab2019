/*
 * View whose height is the system status bar height, looked up once at construction, while its
 * width is the size the parent's width spec carries.
 */
package com.jd.jt2.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class StatusView extends View {
    public int statusBarHeight;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Resources resources = getResources();
        // Reads the platform dimen named status_bar_height from the android package, in pixels.
        statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public int getBarSize() {
        return statusBarHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the parent cannot stretch or shrink this view vertically.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}

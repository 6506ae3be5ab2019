// Stand-in for MPAndroidChart 3.x's ViewPortHandler (obfuscated c.f.c.a.l.h): the chart's content area inside the view.
package com.github.mikephil.jdstock.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF mContentRect = new RectF();
}

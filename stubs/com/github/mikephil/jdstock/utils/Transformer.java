// Stand-in for MPAndroidChart 3.x's Transformer (obfuscated c.f.c.a.l.f): turns an axis's values into pixels of the content area.
package com.github.mikephil.jdstock.utils;

public class Transformer {
    public final ViewPortHandler mViewPortHandler;
    public float xMin, xMax = 1f, yMin, yMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public float pixelX(float x) {
        return mViewPortHandler.mContentRect.left + (x - xMin) / (xMax - xMin) * mViewPortHandler.mContentRect.width();
    }

    public float pixelY(float y) {
        return mViewPortHandler.mContentRect.bottom - (y - yMin) / (yMax - yMin) * mViewPortHandler.mContentRect.height();
    }
}

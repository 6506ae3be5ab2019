// Stand-in for MPAndroidChart 3.x's MPPointF (obfuscated c.f.c.a.l.d): an x/y pair, used for offsets and text anchors.
package com.github.mikephil.jdstock.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

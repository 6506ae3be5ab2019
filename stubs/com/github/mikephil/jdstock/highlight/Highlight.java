// Stand-in for MPAndroidChart 3.x's Highlight (obfuscated c.f.c.a.g.d): the touched x and its data set.
package com.github.mikephil.jdstock.highlight;

public class Highlight {
    public final float x;
    public final Object dataSet;

    public Highlight(float x, Object dataSet) {
        this.x = x;
        this.dataSet = dataSet;
    }
}

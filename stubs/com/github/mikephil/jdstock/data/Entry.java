// Stand-in for the jdstock fork of MPAndroidChart 3.x's Entry (not served): one point, b() its x and c() its y.
package com.github.mikephil.jdstock.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }
}

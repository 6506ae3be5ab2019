// Stand-in for the jdstock fork of MPAndroidChart 3.x's BarEntry (not served): one bar at x with height y.
package com.github.mikephil.jdstock.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

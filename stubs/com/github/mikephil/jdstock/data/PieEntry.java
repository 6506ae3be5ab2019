// Stand-in for the jdstock fork of MPAndroidChart 3.x's PieEntry (not served): one slice's value.
package com.github.mikephil.jdstock.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}

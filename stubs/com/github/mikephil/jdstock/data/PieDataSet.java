// Stand-in for MPAndroidChart 3.x's PieDataSet (obfuscated c.f.c.a.e.p): slices, one colour each from colors.
package com.github.mikephil.jdstock.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}

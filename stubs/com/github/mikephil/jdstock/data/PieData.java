// Stand-in for MPAndroidChart 3.x's PieData (obfuscated c.f.c.a.e.o): one slice set.
package com.github.mikephil.jdstock.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        dataSets.add(set);
    }
}

// Stand-in for MPAndroidChart 3.x's ILineDataSet (obfuscated c.f.c.a.h.b.e): a data set a line chart draws.
package com.github.mikephil.jdstock.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}

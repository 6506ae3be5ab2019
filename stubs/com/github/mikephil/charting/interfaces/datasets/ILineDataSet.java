// Stand-in for MPAndroidChart 2.x's ILineDataSet (not served): a data set a line chart draws.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}

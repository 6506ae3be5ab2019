// Stand-in for MPAndroidChart 2.x's IBarDataSet (not served): a data set a bar chart draws.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}

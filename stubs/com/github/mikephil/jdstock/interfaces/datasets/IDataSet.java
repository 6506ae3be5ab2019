// Stand-in for MPAndroidChart 3.x's IDataSet (obfuscated c.f.c.a.h.b.d): value text size, colour and formatter of a data set.
package com.github.mikephil.jdstock.interfaces.datasets;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

public interface IDataSet {
    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setValueFormatter(ValueFormatter formatter);
}

// Stand-in for MPAndroidChart 3.x's ValueFormatter (obfuscated c.f.c.a.f.d): getFormattedValue(value) gives the text of an axis label or data value.
package com.github.mikephil.jdstock.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.##").format(value);
    }
}

/*
 * Formats each chart axis value with the supplied DecimalFormat, boxing the float first, and
 * returns the formatted text with no prefix, suffix or scaling added.
 */
package app.market.fund.chart;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class DecimalAxisFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public DecimalAxisFormatter(DecimalFormat decimalFormat) {
        this.format = decimalFormat;
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        String originalString = this.format.format(Float.valueOf(value));
        return originalString;
    }
}

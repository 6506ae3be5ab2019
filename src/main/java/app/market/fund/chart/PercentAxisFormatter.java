/*
 * Formats chart axis values as percentages by running the float through the supplied DecimalFormat
 * and appending "%" without scaling, so 12.5 with a pattern of 0.00 gives "12.50%".
 */
package app.market.fund.chart;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class PercentAxisFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public PercentAxisFormatter(DecimalFormat decimalFormat) {
        this.format = decimalFormat;
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        DecimalFormat decimalFormat = this.format;

        return decimalFormat.format(Float.valueOf(value)) + "%";
    }
}

/*
 * Chart value formatter whose labels come entirely from the AxisRange given at construction,
 * passing each axis value to AxisRange.formatValue; the combined chart uses it for its left axis.
 */
package app.market.fund.chart;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import market.chart.pie.model.AxisRange;

import org.jetbrains.annotations.NotNull;

public final class LeftAxisFormatter extends ValueFormatter {
    private final AxisRange axisRange;

    public LeftAxisFormatter(AxisRange axisRange) {
        super();
        this.axisRange = axisRange;
    }

    @NotNull
    @Override
    public String getFormattedValue(float value) {
        String label = this.axisRange.formatValue(value);
        return label;
    }
}

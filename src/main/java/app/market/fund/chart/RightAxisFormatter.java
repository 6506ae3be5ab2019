/*
 * Chart value formatter that delegates every label to AxisRange.formatValue; the combined chart
 * passes it the same AxisRange it computed for the left axis, so both axes share that formatting.
 */
package app.market.fund.chart;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import market.chart.pie.model.AxisRange;

import org.jetbrains.annotations.NotNull;

public final class RightAxisFormatter extends ValueFormatter {
    private final AxisRange axisRange;

    public RightAxisFormatter(AxisRange axisRange) {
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

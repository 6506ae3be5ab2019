package app.market.fund.chart;

import market.chart.pie.model.AxisRange;

import org.jetbrains.annotations.NotNull;

/**
 * Left axis labels come straight from the AxisRange built from the row values.
 */
public final class LeftAxisFormatter extends c.f.c.a.f.d {
    private final AxisRange axisRange;

    public LeftAxisFormatter(AxisRange axisRange) {
        super();
        this.axisRange = axisRange;
    }

    @NotNull
    @Override
    public String b(float value) {
        String label = this.axisRange.formatValue(value);
        return label;
    }
}

/*
 * Formats Y-axis labels by undoing the chart's offset. The value minus offset is rounded and
 * suffixed with 亿, so 120 with offset 90 gives "30.0亿".
 */
package app.market.adapter;

import app.chart.format.BlankAxisFormatter;

import com.github.mikephil.charting.components.YAxis;

public class YuanValueFormatter extends BlankAxisFormatter {
    public final int offset;

    public YuanValueFormatter(HshkAdapter hshkAdapter, int offset) {
        this.offset = offset;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        String max = (float) Math.round(value - offset) + "亿";
        return max;
    }
}

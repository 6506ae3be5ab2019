/*
 * Formats Y-axis values as 亿 labels with two decimal places, and writes zero as a bare 0.
 */
package app.market.adapter2;

import com.github.mikephil.charting.components.YAxis;

import app.chart.format.BlankAxisFormatter;

/**
 * 改变y轴标签单位为 亿
 */
public class BillionValueFormatter extends BlankAxisFormatter {
    public BillionValueFormatter(MarginTradeAdapter adapter) {
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        if (value == 0) {
            return "0";
        }
        // For example, 3.456 gives round(345.6) = 346, then 3.46亿.
        return Math.round(value * 100) / 100f + "亿";
    }
}

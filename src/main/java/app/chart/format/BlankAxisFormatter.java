/*
 * Y-axis formatter that returns an empty string for every value, so the axis draws no tick labels.
 */
package app.chart.format;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * y轴不显示刻度文字
 */
public class BlankAxisFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return "";
    }
}

/*
 * Y-axis formatter that prints each value with two decimals and a trailing percent sign.
 */
package app.chart.format;

import app.util2.ConvertUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

// 数据按百分比格式化显示
public class PercentAxisFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        // -0.0 统一显示为 0
        if (v == 0) {
            // v == 0 is also true for -0.0f, and assigning 0 replaces it with positive zero so no
            // minus sign is printed.
            v = 0;
        }
        String result = ConvertUtils.formatNumber(v, "0.00");
        // The value is not multiplied by 100 here, so callers must already pass percentages.
        result += "%";
        return result;
    }
}

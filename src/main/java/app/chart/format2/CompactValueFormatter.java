/*
 * Formats chart values compactly in Chinese units. Values of at least 10^8 are divided by 10^8 and
 * suffixed with 亿, values of at least 10^4 are divided by 10^4 and suffixed with 万, and smaller or
 * negative values keep their scale.
 */
package app.chart.format2;

import app.prefs.StockUtils2;

import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

/**
 * 数值格式（万、亿）
 * */
public class CompactValueFormatter implements IValueFormatter {

	@Override
	public String format(float value) {
		return StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(value), true);
	}

	@Override
	public String format(float value, int precision) {
		// Precision is raised to at least 1, so every pattern has at least one decimal place.
		if (precision < 1) {
			precision = 1;
		}
		
		StringBuilder sb = new StringBuilder();
		sb.delete(0, sb.length());
		sb.append("0.0");
		// Each extra decimal adds one zero to the pattern; precision 3 gives "0.000".
		if (precision > 1) {
			for (int i = 1; i < precision; i ++) {
				sb.append("0");
			}
		}
		
		if (value >= 100000000f) {
			
			value = value / 100000000f;
			
			// For example, 123456789 becomes 1.23456789, which is formatted with the pattern and
			// then suffixed.
			return StockUtils2.formatDecimal(value, sb.toString()) + "亿";
		}
		else if (value >= 10000f) {
			
			value = value / 10000f;
			
			return StockUtils2.formatDecimal(value, sb.toString()) + "万";
		}
		else {
			return StockUtils2.formatDecimal(value, sb.toString());
		}
	}
}

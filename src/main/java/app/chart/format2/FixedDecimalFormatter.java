/*
 * Formats values with a fixed number of decimals through String.format. The single-argument form
 * always uses two decimals.
 */
package app.chart.format2;

import app.net.StringHelper;

import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

/**
 * 固定小数位格式
 * */
public class FixedDecimalFormatter implements IValueFormatter {

	@Override
	public String format(float value) {
		return String.format("%.2f", value);
	}

	@Override
	public String format(float value, int precision) {
		// The format string is built from "%.", the precision and "f".
		return String.format(StringHelper.concatIntBetween("%.", precision, "f"), value);
	}
}

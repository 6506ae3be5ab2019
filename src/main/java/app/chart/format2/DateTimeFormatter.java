/*
 * Turns a date into text using the shared year/month/day pattern in DateFormats. A null date gives
 * an empty string instead of failing.
 */
package app.chart.format2;

import app.chart.util.DateFormats;

import com.jd.jr.stock.kchart.inter.format.IDateTimeFormatter;

import java.util.Date;

/**
 * 日期格式
 * */
public class DateTimeFormatter implements IDateTimeFormatter {

	@Override
	public String format(Date date) {
		
		if (date != null) {
			
			return DateFormats.dateFormat.format(date);
		}
		else {
			return "";
		}
	}
}

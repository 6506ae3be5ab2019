/*
 * Holds the shared date format used by the chart date formatter. It renders dates as
 * year/month/day separated by slashes.
 */
package app.chart.util;

import java.text.SimpleDateFormat;

public class DateFormats {
	
	static {
		new SimpleDateFormat("yyyy-MM-dd HH:mm");
		new SimpleDateFormat("HH:mm");
	}
	
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
}

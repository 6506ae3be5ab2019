/*
 * Converts a Date into display text; each implementation picks its own pattern.
 */
package com.jd.jr.stock.kchart.inter.format;

import java.util.Date;

/**
 * 时间格式化
 */
public interface IDateTimeFormatter {

    String format(Date date);
}

/*
 * Converts a float to display text, either plainly or with a given decimal count.
 */
package com.jd.jr.stock.kchart.inter.format;

/**
 * 数值格式化
 */
public interface IValueFormatter {

    String format(float value);

    /** precision 为小数位数 */
    String format(float value, int precision);
}

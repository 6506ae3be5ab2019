package com.jd.jr.stock.kchart.inter.format;

/**
 * 数值格式化
 */
public interface IValueFormatter {

    String format(float value, int type);
}

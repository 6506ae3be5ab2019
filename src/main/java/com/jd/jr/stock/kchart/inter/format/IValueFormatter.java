package com.jd.jr.stock.kchart.inter.format;

public interface IValueFormatter {
}

/*
 * Bollinger upper, middle and lower bands for one bar, next to its prices and a validity flag.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 布林线
 */
public interface IBOLL {

    boolean isBollValid();

    float getBu();

    float getBm();

    float getBl();

    float getOpenPrice();

    float getClosePrice();

    float getHighPrice();

    float getLowPrice();

    String getxTime();
}

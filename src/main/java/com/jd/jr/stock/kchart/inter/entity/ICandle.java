/*
 * Open, high, low and close prices, volume, after-hours figures and 5, 10 and 20 bar averages of
 * one candlestick.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 蜡烛图的一根K线
 */
public interface ICandle {

    float getOpenPrice();

    float getClosePrice();

    float getHighPrice();

    float getLowPrice();

    /** 成交量 */
    float getSt();

    Float getVolumePh();

    Float getTurnoverPh();

    float getMa5();

    float getMa10();

    float getMa20();

    String getxTime();
}

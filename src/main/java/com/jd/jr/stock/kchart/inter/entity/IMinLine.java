/*
 * Current price, average price, volume, direction and date of one intraday point.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 分时图的一个点
 */
public interface IMinLine {

    float getCur();

    float getAv();

    /** 成交量 */
    float getSt();

    boolean isRise();

    String getFormatTradeDate();
}

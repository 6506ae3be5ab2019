/*
 * Williams values for two periods, each period with its own validity flag.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 威廉指标 WR 6/10
 */
public interface IWR {

    boolean isWr6Valid();

    boolean isWr10Valid();

    float getW6();

    float getW10();

    String getxTime();
}

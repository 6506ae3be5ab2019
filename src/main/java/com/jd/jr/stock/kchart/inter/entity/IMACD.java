/*
 * Per-bar MACD values and a flag telling whether they are valid.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * MACD：DIFF、DEA 与柱
 */
public interface IMACD {

    boolean isMacdValid();

    float getMaf();

    float getMad();

    float getMa();

    String getxTime();
}

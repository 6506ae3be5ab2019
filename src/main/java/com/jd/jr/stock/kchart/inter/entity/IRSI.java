/*
 * Relative strength values for three periods, each period with its own validity flag.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * RSI 6/12/24
 */
public interface IRSI {

    boolean isRsi6Valid();

    boolean isRsi12Valid();

    boolean isRsi24Valid();

    float getRsi6();

    float getRsi12();

    float getRsi24();

    String getxTime();
}

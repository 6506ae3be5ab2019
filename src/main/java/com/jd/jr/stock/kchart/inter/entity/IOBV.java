/*
 * On-balance volume of one bar, its validity flag and its x label.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 能量潮 OBV
 */
public interface IOBV {

    boolean isObvValid();

    float getObv();

    String getxTime();
}

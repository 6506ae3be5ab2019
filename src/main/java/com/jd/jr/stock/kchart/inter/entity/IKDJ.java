/*
 * K, D and J values of one bar, with a validity flag.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * KDJ
 */
public interface IKDJ {

    boolean isKdjValid();

    float getK();

    float getD();

    float getJ();

    String getxTime();
}

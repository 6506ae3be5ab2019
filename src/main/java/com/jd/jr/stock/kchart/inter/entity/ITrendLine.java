/*
 * One trend point: its day and value can only be read, while change, change range and x label can
 * be set after loading.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * 走势线（如基金净值）的一个点
 */
public interface ITrendLine {

    String getDay();

    float getCv();

    float getChange();

    void setChange(float change);

    float getChangeRange();

    void setChangeRange(float changeRange);

    String getxTime();

    void setxTime(String xTime);
}

/*
 * Net-value trend point for ITrendLine. Day, value and tradeDate come from the data, while change,
 * change range and x label are written through setters by whoever compares neighbouring points.
 * Until the setters are called, change and changeRange read as 0.
 */
package com.jd.jr.stock.market.chart.bean;

import com.jd.jr.stock.kchart.inter.entity.ITrendLine;

/**
 * 基金净值走势的一个点：日期、净值，涨跌由相邻点算出
 */
public class JjjzBean implements ITrendLine {
    /**
     * Timestamp as a long, exposed by getTradeDate but not part of ITrendLine.
     */
    public long tradeDate;
    public String day;
    public float cv;
    public float change;
    public float changeRange;
    /**
     * Axis label that setxTime writes and getxTime returns unchanged.
     */
    public String xTime;

    public long getTradeDate() {
        return tradeDate;
    }

    @Override
    public String getDay() {
        return day;
    }

    @Override
    public float getCv() {
        return cv;
    }

    @Override
    public float getChange() {
        return change;
    }

    @Override
    public void setChange(float change) {
        this.change = change;
    }

    @Override
    public float getChangeRange() {
        return changeRange;
    }

    @Override
    public void setChangeRange(float changeRange) {
        this.changeRange = changeRange;
    }

    @Override
    public String getxTime() {
        return xTime;
    }

    @Override
    public void setxTime(String xTime) {
        this.xTime = xTime;
    }
}

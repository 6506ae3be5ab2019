/*
 * One bar that joins the candle data and every indicator interface, plus a day label.
 */
package com.jd.jr.stock.kchart.inter.entity;

/**
 * K线一根柱子上的全部数据：蜡烛与各项指标
 */
public interface IKLine extends ICandle, IBOLL, IMACD, IKDJ, IRSI, IWR, IOBV {

    String getDay();
}

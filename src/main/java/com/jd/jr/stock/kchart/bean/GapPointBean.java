/*
 * Holds one price gap on the K-line chart.
 */
package com.jd.jr.stock.kchart.bean;

/**
 * K线跳空缺口：位置（相对首个可见柱）与缺口上下沿价格
 */
public class GapPointBean {
    public int position;
    /**
     * The two prices bound the gap, and the constructor takes them in this order.
     */
    public float maxPrice;
    public float minPrice;

    public GapPointBean(int position, float maxPrice, float minPrice) {
        this.position = position;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }
}

/*
 * Plain holder for an int position and a celueId string.
 */
package com.jd.jr.stock.template.bean.marketplace;

public class ElementStrategyItemBean {
    public int position;
    public String celueId;
}

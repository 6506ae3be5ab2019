/*
 * Leaf of the finance info tree: one name string and one value string, each with a getter.
 */
package com.jd.jr.stock.market.detail.us.bean;

public class USStockFinanceInfoElementItemBean {
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

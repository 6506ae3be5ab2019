/*
 * Stock row with name, code, change range and value, all as strings.
 */
package com.jd.jr.stock.core.bean;

public class StockBean {
    public String name;
    public String code;
    public String changeRange;
    public String value;
}

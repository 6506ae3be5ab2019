/*
 * One point of a trend list, holding just two strings, to and td.
 */
package com.jd.jr.stock.market.quotes.bean;

public class MarginTradeTrendItemBean {
    public String to;
    public String td;
}

/*
 * One entry with an int status that defaults to 0, plus a name and a detail string.
 */
package com.jd.jr.stock.market.quotes.bean;

public class JdExpertInfo {
    public int status;
    public String name;
    public String detail;
}

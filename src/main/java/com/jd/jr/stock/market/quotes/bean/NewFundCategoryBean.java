/*
 * One category entry with title, id and type, all kept as Strings.
 */
package com.jd.jr.stock.market.quotes.bean;

public class NewFundCategoryBean {
    public String title;
    public String id;
    public String type;
}

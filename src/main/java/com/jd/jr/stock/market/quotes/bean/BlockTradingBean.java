/*
 * One row type shared by BlockTradingListBean and BlockTradingDetailBean. All thirteen fields are
 * Strings, including price, volume and both date fields.
 */
package com.jd.jr.stock.market.quotes.bean;

public class BlockTradingBean {
    public String name;
    public String uniqueCode;
    public String sTrade;
    public String price;
    public String rate;
    public String ratestr;
    public String tradedate;
    public String close;
    public String volume;
    public String turnover;
    public String buydep;
    public String selldep;
    public String tDate;
}

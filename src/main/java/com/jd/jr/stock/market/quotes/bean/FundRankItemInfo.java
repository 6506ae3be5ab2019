/*
 * One ranked row: rank and type are ints that default to 0, and the other fields are Strings.
 */
package com.jd.jr.stock.market.quotes.bean;

public class FundRankItemInfo {
    public int rank;
    public String fundSortName;
    public String fundType;
    public String fundCode;
    public int type;
    public String value;
    public String rateed;
}

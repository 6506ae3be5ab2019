/*
 * One row with an int position that defaults to 0 and seven String fields, such as fundCode and
 * rate.
 */
package com.jd.jr.stock.market.quotes.bean;

public class NewFundMarketBean {
    public int position;
    public String fundSortName;
    public String fundCode;
    public String fundType;
    public String unitNetValue;
    public String rate;
    public String revenuePerMillion;
    public String annualYielded;
}

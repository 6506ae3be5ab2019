/*
 * One selectable option; FundHeadSelectData.Builder picks the first option whose selected flag is
 * true.
 */
package com.jd.jr.stock.market.quotes.bean;

public class NewFundSortBean implements java.io.Serializable {
    public String title;
    public String id;
    public boolean selected;
}

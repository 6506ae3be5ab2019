package com.jd.jr.stock.market.quotes.bean;

public class NewFundSortBean {
    public String title;
    public String id;
}

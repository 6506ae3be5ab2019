package com.jd.jr.stock.market.quotes.bean;

public class FundRankPageInfo {
    public String rankMsg;
    public String selected;
    public String firstField;
    public String fundType;
}

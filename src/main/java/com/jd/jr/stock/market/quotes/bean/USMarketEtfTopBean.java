package com.jd.jr.stock.market.quotes.bean;

public class USMarketEtfTopBean {
}

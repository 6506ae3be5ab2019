package com.jd.jr.stock.market.quotes.bean;

public class USEtfCategoryBean {
}

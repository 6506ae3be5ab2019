package com.jd.jr.stock.market.detail.us.bean;

public class USStockDetailFundBean {
}

package com.jd.jr.stock.market.detail.bean;

public class QueryMinBean {
}

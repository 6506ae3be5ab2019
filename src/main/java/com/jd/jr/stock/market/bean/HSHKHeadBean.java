package com.jd.jr.stock.market.bean;

public class HSHKHeadBean {
}

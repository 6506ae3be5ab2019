package com.jd.jr.stock.core.bean;

public class MarketMainBean {
}

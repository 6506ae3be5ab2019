package com.jd.jr.stock.market.chart.bean;

public class JjjzBean {
}

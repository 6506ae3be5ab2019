package com.jd.jr.stock.market.detail.custom.bean;

public class KeyValueLabelBean {
}

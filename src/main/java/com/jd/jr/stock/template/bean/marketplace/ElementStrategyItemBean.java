package com.jd.jr.stock.template.bean.marketplace;

public class ElementStrategyItemBean {
}

package com.jd.jr.stock.template.group.marketplace;

public class EmptyHolder {
}

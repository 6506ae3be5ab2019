package com.jd.jr.stock.core.bean.stock;

public class BaseInfoBean {
}

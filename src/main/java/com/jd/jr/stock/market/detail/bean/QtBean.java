package com.jd.jr.stock.market.detail.bean;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;

/**
 * 行情报价，按字段名取值
 */
public class QtBean extends BaseArrayList {
}

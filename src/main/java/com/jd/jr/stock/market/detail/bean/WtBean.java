package com.jd.jr.stock.market.detail.bean;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;

/**
 * 委托档位（价格、数量），按字段名取值
 */
public class WtBean extends BaseArrayList {
}

package com.jd.jr.stock.market.detail.bean;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;

/**
 * 逐笔成交明细，按字段名取值
 */
public class TradeDetailBean extends BaseArrayList {
}

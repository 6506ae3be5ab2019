/*
 * Response that carries a list of trade detail rows.
 */
package com.jd.jr.stock.market.detail.bean;

import java.util.List;

public class QueryTradeDetailBean {
    public List<TradeDetailBean> data;
}

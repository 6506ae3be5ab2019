/*
 * Response that pairs one day of intraday points with the current quote.
 */
package com.jd.jr.stock.market.detail.bean;

public class QueryMinBean {
    public QueryMinDayBean data;
    public QueryQtBean.DataBean qt;
}

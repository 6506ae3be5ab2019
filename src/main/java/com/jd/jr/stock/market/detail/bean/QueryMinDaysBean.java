/*
 * Response with several days of intraday data plus the current quote.
 */
package com.jd.jr.stock.market.detail.bean;

import java.util.List;

public class QueryMinDaysBean {
    public List<QueryMinDayBean> data;
    public QueryQtBean.DataBean qt;
}

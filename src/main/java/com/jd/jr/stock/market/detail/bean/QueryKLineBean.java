/*
 * Response that pairs a list of K-line bars with the current quote.
 */
package com.jd.jr.stock.market.detail.bean;

import java.util.List;

public class QueryKLineBean {
    public List<KLineBean> data;
    public QueryQtBean.DataBean qt;
}

/*
 * Quote response: the quote itself, the order levels in wtdl and the jyzt string.
 */
package com.jd.jr.stock.market.detail.bean;

import java.util.List;

public class QueryQtBean {
    public QueryQtBean.DataBean qt;

    public static class DataBean {
        public QtBean data;
        public List<WtBean> wtdl;
        public String jyzt;
    }
}

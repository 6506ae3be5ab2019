/*
 * One page of news items, each with an id, title, time, source and url as strings.
 */
package com.jd.jr.stock.market.detail.hk.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import java.util.List;

/**
 * 港股个股新闻一页
 */
public class HKStockNewsBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public String time;
        public String source;
        public String url;
    }
}

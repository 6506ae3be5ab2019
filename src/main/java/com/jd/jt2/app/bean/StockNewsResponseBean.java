/*
 * Response type extending BaseResponseBean that carries a list of StockNewsBean items through
 * getData and setData, plus a separate long total that is stored as given and never derived from
 * the list size.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 实时资讯Response
 */

public class StockNewsResponseBean extends BaseResponseBean {

    private long total;
    private List<StockNewsBean> list;

    public List<StockNewsBean> getData() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setData(List<StockNewsBean> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}

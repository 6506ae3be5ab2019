/*
 * Response type extending BaseResponseBean that carries a list of StockGridBean rows through
 * getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 股价表格样式响应数据
 */
public class StockGridResponseBean extends BaseResponseBean {

    private List<StockGridBean> list;

    public List<StockGridBean> getData() {
        return list;
    }

    public void setData(List<StockGridBean> list) {
        this.list = list;
    }
}

/*
 * Adds to BaseResponseBean a flat list of StockDataBean.StockItemBean, with no dataType or title
 * grouping, through getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class StockDataResponseBean extends BaseResponseBean{
    private List<StockDataBean.StockItemBean> data;

    public List<StockDataBean.StockItemBean> getData() {
        return data;
    }

    public void setData(List<StockDataBean.StockItemBean> data) {
        this.data = data;
    }
}

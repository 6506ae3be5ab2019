/*
 * Adds to BaseResponseBean a list of SelectStockListBean, kept in the field list and exposed as
 * getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class SelectStockListResponseBean extends BaseResponseBean {

    private List<SelectStockListBean> list;

    public List<SelectStockListBean> getData() {
        return list;
    }

    public void setData(List<SelectStockListBean> data) {
        this.list = data;
    }
}

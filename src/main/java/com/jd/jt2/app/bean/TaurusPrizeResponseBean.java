/*
 * Response type that adds a list of TaurusPrizeBean entries on top of BaseResponseBean, exposed
 * through getData and setData although the field is named list.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * Taurus 专用接口返回类型
 */
public class TaurusPrizeResponseBean extends BaseResponseBean {


    /**
     * list 也是 data
     */
    private List<TaurusPrizeBean> list;

    public List<TaurusPrizeBean> getData() {
        return list;
    }

    public void setData(List<TaurusPrizeBean> list) {
        this.list = list;
    }
}

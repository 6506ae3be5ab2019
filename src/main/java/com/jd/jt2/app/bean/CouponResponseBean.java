/*
 * Carries a List of CouponBean in the info field, read and written through getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 获取优惠列表
 */
public class CouponResponseBean extends BaseResponseBean {

    /**
     * 优惠信息
     */
    private List<CouponBean> info;

    public List<CouponBean> getData() {
        return info;
    }

    public void setData(List<CouponBean> info) {
        this.info = info;
    }

}

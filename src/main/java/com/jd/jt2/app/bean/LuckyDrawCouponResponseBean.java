/*
 * Wraps a single coupon record; the field is named bAppCouponInfoDto, but its accessors are
 * getData and setData.
 */
package com.jd.jt2.app.bean;

public class LuckyDrawCouponResponseBean extends BaseResponseBean {

    private LuckyDrawCouponBean bAppCouponInfoDto;

    public LuckyDrawCouponBean getData() {
        return bAppCouponInfoDto;
    }

    public void setData(LuckyDrawCouponBean bAppCouponInfoDto) {
        this.bAppCouponInfoDto = bAppCouponInfoDto;
    }
}

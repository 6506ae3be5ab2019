package com.jd.jt2.app.vu.coupondetail;

import app.vu.coupondetail.CouponDetailErrorConsumer;
import app.vu.coupondetail.CouponDetailPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class CouponDetailModel extends BaseModel<CouponDetailPresenter> {
    /**
     * Built before the constructor body assigns presenter, so the consumer must not read presenter
     * when created.
     */
    public final c_2<Throwable> errorConsumer = new CouponDetailErrorConsumer(this);

    public CouponDetailModel(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

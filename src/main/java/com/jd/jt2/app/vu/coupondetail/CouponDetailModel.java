/*
 * Model holding a CouponDetailPresenter plus a shared error consumer built with a reference to
 * this model; the consumer is created before the constructor sets presenter.
 */
package com.jd.jt2.app.vu.coupondetail;

import app.vu.coupondetail.CouponDetailErrorConsumer;
import app.vu.coupondetail.CouponDetailPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CouponDetailModel extends BaseModel<CouponDetailPresenter> {
    public final Consumer<Throwable> errorConsumer = new CouponDetailErrorConsumer(this);

    public CouponDetailModel(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

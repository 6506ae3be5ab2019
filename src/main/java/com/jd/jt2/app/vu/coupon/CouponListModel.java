/*
 * Model holding a CouponPresenter plus a shared error consumer built with a reference to this
 * model before presenter is assigned.
 */
package com.jd.jt2.app.vu.coupon;

import app.coupon.CouponErrorConsumer;
import app.coupon.CouponPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CouponListModel extends BaseModel<CouponPresenter> {
    public final Consumer<Throwable> errorConsumer = new CouponErrorConsumer(this);

    public CouponListModel(CouponPresenter cpPresenter) {
        this.presenter = cpPresenter;
    }
}

/*
 * Holds a VipHomePresenter and a VipErrorLogger wrapping this model, the logger serving as the
 * fixed Throwable consumer for RxJava error callbacks.
 */
package com.jd.jt2.app.vu.vip;

import app.vip.VipErrorLogger;
import app.vip.VipHomePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class VipModel extends BaseModel<VipHomePresenter> {

    public final Consumer<Throwable> errorConsumer;

    public VipModel(VipHomePresenter presenter) {
        this.errorConsumer = new VipErrorLogger(this);
        this.presenter = presenter;
    }
}

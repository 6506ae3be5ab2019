/*
 * Holds a GagsDetailPresenter and a DetailErrorConsumer created around this model, exposed as the
 * final Throwable consumer that detail requests can pass to RxJava for error handling.
 */
package com.jd.jt2.app.vu.taurus.gagsdetail;

import app.taurus.gagsdetail.mvp.DetailErrorConsumer;
import app.taurus.gagsdetail.mvp.GagsDetailPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TaurusGagsDetailModel extends BaseModel<GagsDetailPresenter> {

    public final Consumer<Throwable> errorConsumer;

    public TaurusGagsDetailModel(GagsDetailPresenter presenter) {
        this.errorConsumer = new DetailErrorConsumer(this);
        this.presenter = presenter;
    }
}

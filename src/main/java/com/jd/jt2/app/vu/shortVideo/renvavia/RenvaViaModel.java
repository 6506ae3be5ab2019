/*
 * Links a RenvaViaPresenter to this model and creates an ErrorLogConsumer wrapping the model,
 * published as the Throwable consumer that RxJava subscriptions can use for onError.
 */
package com.jd.jt2.app.vu.shortVideo.renvavia;

import app.renvavia.presenter.ErrorLogConsumer;
import app.renvavia.presenter.RenvaViaPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class RenvaViaModel extends BaseModel<RenvaViaPresenter> {

    public final Consumer<Throwable> errorHandler;

    public RenvaViaModel(RenvaViaPresenter presenter) {
        this.errorHandler = new ErrorLogConsumer(this);
        this.presenter = presenter;
    }
}

/*
 * Stores the LatestNewsPresenter passed in and a ListErrorConsumer wrapping this model; the
 * consumer is fixed at construction and offered as a Throwable callback for RxJava streams.
 */
package com.jd.jt2.app.vu.taurus.latestnews;

import app.taurus.latestnews.mvp.ListErrorConsumer;
import app.taurus.latestnews.mvp.LatestNewsPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class LatestNewsModel extends BaseModel<LatestNewsPresenter> {

    public final Consumer<Throwable> errorConsumer;

    public LatestNewsModel(LatestNewsPresenter presenter) {
        this.errorConsumer = new ListErrorConsumer(this);
        this.presenter = presenter;
    }
}

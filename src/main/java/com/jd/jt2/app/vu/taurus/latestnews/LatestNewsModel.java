package com.jd.jt2.app.vu.taurus.latestnews;

import app.taurus.latestnews.mvp.ListErrorConsumer;
import app.taurus.latestnews.mvp.LatestNewsPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class LatestNewsModel extends BaseModel<LatestNewsPresenter> {

    public final c_2<Throwable> errorConsumer;

    public LatestNewsModel(LatestNewsPresenter presenter) {
        // The handler gets this model before presenter is assigned, so it cannot rely on presenter
        // while being built.
        this.errorConsumer = new ListErrorConsumer(this);
        this.presenter = presenter;
    }
}

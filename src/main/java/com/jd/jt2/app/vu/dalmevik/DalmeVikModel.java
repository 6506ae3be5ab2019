package com.jd.jt2.app.vu.dalmevik;

import app.home.taurus.ErrorLogger;
import app.home.taurus.TaurusPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

/**
 * errorConsumer is created before the constructor body runs, while mPresenter is still unset.
 */
public class DalmeVikModel extends BaseModel<TaurusPresenter> {
    public DalmeVikModel(TaurusPresenter view) {
        this.mPresenter = view;
    }

    public final c_2<Throwable> errorConsumer = new ErrorLogger(this);
}

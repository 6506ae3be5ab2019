package com.jd.jt2.app.vu.dalmevik;

import app.home.taurus.ErrorLogger;
import app.home.taurus.TaurusPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

/**
 * errorHandler is created before the constructor body runs, while presenter is still unset.
 */
public class DalmeVikModel extends BaseModel<TaurusPresenter> {
    public DalmeVikModel(TaurusPresenter view) {
        this.presenter = view;
    }

    public final c_2<Throwable> errorHandler = new ErrorLogger(this);
}

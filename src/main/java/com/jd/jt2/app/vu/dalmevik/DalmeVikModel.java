package com.jd.jt2.app.vu.dalmevik;

import app.home.taurus.ErrorLogger;
import app.home.taurus.TaurusPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * errorHandler is created before the constructor body runs, while presenter is still unset.
 */
public class DalmeVikModel extends BaseModel<TaurusPresenter> {
    public DalmeVikModel(TaurusPresenter view) {
        this.presenter = view;
    }

    public final Consumer<Throwable> errorHandler = new ErrorLogger(this);
}

package com.jd.jt2.app.vu.dalmevik.column;

import app.dalmevik.column.ColumnErrorLogger;
import app.dalmevik.column.ColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class TaurusColumnModel extends BaseModel<ColumnPresenter> {
    public TaurusColumnModel(ColumnPresenter view) {
        this.presenter = view;
    }

    /**
     * Built ahead of the constructor body, so presenter is unset when this receives the model.
     */
    public final c_2<Throwable> errorConsumer = new ColumnErrorLogger(this);
}

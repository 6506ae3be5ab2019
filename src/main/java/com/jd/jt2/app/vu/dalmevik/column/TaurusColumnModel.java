package com.jd.jt2.app.vu.dalmevik.column;

import app.dalmevik.column.ColumnErrorLogger;
import app.dalmevik.column.ColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TaurusColumnModel extends BaseModel<ColumnPresenter> {
    public TaurusColumnModel(ColumnPresenter view) {
        this.presenter = view;
    }

    /**
     * Built ahead of the constructor body, so presenter is unset when this receives the model.
     */
    public final Consumer<Throwable> errorConsumer = new ColumnErrorLogger(this);
}

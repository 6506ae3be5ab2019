/*
 * Keeps the ColumnPresenter it receives and a ColumnErrorHandler built with this model, published
 * as the single Throwable consumer that column requests can use in RxJava onError.
 */
package com.jd.jt2.app.vu.taurus.tauruslist.column;

import app.taurus.prize.column.ColumnErrorHandler;
import app.taurus.prize.column.ColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TaurusListColumnModel extends BaseModel<ColumnPresenter> {

    public final Consumer<Throwable> errorHandler;

    public TaurusListColumnModel(ColumnPresenter presenter) {
        this.errorHandler = new ColumnErrorHandler(this);
        this.presenter = presenter;
    }
}

/*
 * Connects a PrizeListPresenter to this model and builds one PrizeListErrorHandler around it,
 * exposed as a final Throwable consumer for use as an RxJava error callback.
 */
package com.jd.jt2.app.vu.taurus.tauruslist;

import app.taurus.prize.PrizeListErrorHandler;
import app.taurus.prize.PrizeListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TaurusListModel extends BaseModel<PrizeListPresenter> {

    public final Consumer<Throwable> errorHandler;

    public TaurusListModel(PrizeListPresenter presenter) {
        this.errorHandler = new PrizeListErrorHandler(this);
        this.presenter = presenter;
    }

}

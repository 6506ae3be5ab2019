package com.jd.jt2.app.vu.homevideo.institutional;

import app.home.institutional.ErrorConsumer;
import app.home.institutional.InstitutionalPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The initializer below runs right after super(), before presenter is assigned in this
 * constructor.
 */
public class InstitutionalModel extends BaseModel<InstitutionalPresenter> {
    public InstitutionalModel(InstitutionalPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
}

package com.jd.jt2.app.vu.institutionaldetail;

import app.institutional.detail.ErrorLogConsumer;
import app.institutional.detail.InstitutionalDetailPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class InstitutionalDetailModel extends BaseModel<InstitutionalDetailPresenter> {
    public InstitutionalDetailModel(InstitutionalDetailPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    /**
     * The error consumer is built before this constructor body runs, while presenter is still
     * unset.
     */
    public final Consumer<Throwable> errorHandler = new ErrorLogConsumer(this);
}

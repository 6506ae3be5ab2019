package com.jd.jt2.app.vu.home.homeinfofunction;

import app.home.infofunction.view.HomeInfoFunctionPresenter;
import app.home.infofunction.view.LogErrorConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

/**
 * The error consumer receives this model before the constructor body assigns presenter.
 */
public class HomeInfoFunctionModel extends BaseModel<HomeInfoFunctionPresenter> {
    public HomeInfoFunctionModel(HomeInfoFunctionPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    public final c_2<Throwable> errorConsumer = new LogErrorConsumer(this);
}

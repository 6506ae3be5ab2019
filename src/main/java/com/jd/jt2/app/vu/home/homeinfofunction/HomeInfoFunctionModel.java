package com.jd.jt2.app.vu.home.homeinfofunction;

import app.home.infofunction.view.HomeInfoFunctionPresenter;
import app.home.infofunction.view.LogErrorConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error consumer receives this model before the constructor body assigns presenter.
 */
public class HomeInfoFunctionModel extends BaseModel<HomeInfoFunctionPresenter> {
    public HomeInfoFunctionModel(HomeInfoFunctionPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    public final Consumer<Throwable> errorConsumer = new LogErrorConsumer(this);
}

/*
 * Model holding a HomeColumnPresenter plus a shared error consumer built with a reference to this
 * model; the consumer is created before the constructor assigns presenter.
 */
package com.jd.jt2.app.vu.home.homecolumn;

import app.home.column.ErrorLogConsumer;
import app.home.column.HomeColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class HomeColumnModel extends BaseModel<HomeColumnPresenter> {

    public final Consumer<Throwable> errorConsumer = new ErrorLogConsumer(this);

    public HomeColumnModel(HomeColumnPresenter homeColumnPresenter) {
        this.presenter = homeColumnPresenter;
    }

}

package com.jd.jt2.app.vu.home.homedetail;

import app.home.news.ErrorConsumer;
import app.home.news.HomeNewsNewPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Field initializers run before this body, so presenter is still unset when errorConsumer is
 * built.
 */
public class HomeNewsNewModel extends BaseModel<HomeNewsNewPresenter> {
    public HomeNewsNewModel(HomeNewsNewPresenter homePresenter) {
        super();
        presenter = homePresenter;
    }

    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
}

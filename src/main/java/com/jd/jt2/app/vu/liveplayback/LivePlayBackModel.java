package com.jd.jt2.app.vu.liveplayback;

import app.liveplayback.ErrorConsumer;
import app.liveplayback.PlayBackPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The initializer below runs after super() but before presenter is assigned in the constructor
 * body.
 */
public class LivePlayBackModel extends BaseModel<PlayBackPresenter> {
    public LivePlayBackModel(PlayBackPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
}

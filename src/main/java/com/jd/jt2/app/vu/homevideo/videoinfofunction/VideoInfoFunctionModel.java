package com.jd.jt2.app.vu.homevideo.videoinfofunction;

import app.home.videoinfo.ErrorConsumer;
import app.home.videoinfo.InfoPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class VideoInfoFunctionModel extends BaseModel<InfoPresenter> {
    public VideoInfoFunctionModel(InfoPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    /**
     * Created after super() but before presenter is assigned, so the consumer first sees an unset
     * presenter.
     */
    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
}

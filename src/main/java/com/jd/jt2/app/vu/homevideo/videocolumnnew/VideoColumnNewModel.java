package com.jd.jt2.app.vu.homevideo.videocolumnnew;

import app.home.videocolumn.ErrorConsumer;
import app.home.videocolumn.VideoColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class VideoColumnNewModel extends BaseModel<VideoColumnPresenter> {
    public VideoColumnNewModel(VideoColumnPresenter view) {
        presenter = view;
    }

    /**
     * This initializer runs before the constructor body, so presenter is unset when the consumer
     * is built.
     */
    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);
}

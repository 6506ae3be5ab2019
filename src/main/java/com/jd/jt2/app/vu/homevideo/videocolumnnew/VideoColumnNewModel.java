package com.jd.jt2.app.vu.homevideo.videocolumnnew;

import app.client.core.feature.screen.video.columnnew.ErrorConsumer;
import app.home.videocolumn.VideoColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class VideoColumnNewModel extends BaseModel<VideoColumnPresenter> {
    public VideoColumnNewModel(VideoColumnPresenter view) {
        mPresenter = view;
    }

    /**
     * This initializer runs before the constructor body, so mPresenter is unset when the consumer
     * is built.
     */
    public final c_2<Throwable> errorConsumer = new ErrorConsumer(this);
}

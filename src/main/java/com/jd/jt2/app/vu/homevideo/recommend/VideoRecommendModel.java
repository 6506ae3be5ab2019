package com.jd.jt2.app.vu.homevideo.recommend;

import app.home.video.recommend.ErrorLogHandler;
import app.home.video.recommend.VideoRecommendPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class VideoRecommendModel extends BaseModel<VideoRecommendPresenter> {
    public VideoRecommendModel(VideoRecommendPresenter mPresenter) {
        super();
        this.presenter = mPresenter;
    }

    /**
     * Runs between super() and the assignment above, so presenter is still unset at this point.
     */
    public final Consumer<Throwable> errorConsumer = new ErrorLogHandler(this);
}

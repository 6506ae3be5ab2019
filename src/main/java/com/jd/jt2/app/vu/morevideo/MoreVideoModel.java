/*
 * Pairs the video presenter with a model. The model builds one error handler at construction,
 * passing itself, and exposes it as a public final field for reuse across subscriptions.
 */
package com.jd.jt2.app.vu.morevideo;

import app.morevideo.VideoErrorHandler;
import app.morevideo.VideoFindPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class MoreVideoModel extends BaseModel<VideoFindPresenter> {
    public final Consumer<Throwable> errorHandler = new VideoErrorHandler(this);
    public MoreVideoModel(VideoFindPresenter presenter){
        this.presenter=presenter;
    }
}

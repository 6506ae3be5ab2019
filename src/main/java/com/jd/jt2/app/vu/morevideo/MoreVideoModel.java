package com.jd.jt2.app.vu.morevideo;

import app.morevideo.VideoErrorHandler;
import app.morevideo.VideoFindPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class MoreVideoModel extends BaseModel<VideoFindPresenter> {
    public final c_2<Throwable> errorHandler = new VideoErrorHandler(this);
    public MoreVideoModel(VideoFindPresenter presenter){
        this.presenter=presenter;
    }
}

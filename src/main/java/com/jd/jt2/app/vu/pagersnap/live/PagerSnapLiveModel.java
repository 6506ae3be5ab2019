package com.jd.jt2.app.vu.pagersnap.live;

import app.live.pagersnap.ErrorConsumer;
import app.live.pagersnap.LivePagerPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class PagerSnapLiveModel extends BaseModel<LivePagerPresenter> {
    public final c_2<Throwable> errorConsumer= new ErrorConsumer(this);

    public PagerSnapLiveModel(LivePagerPresenter presenter){
        this.presenter=presenter;
    }
}

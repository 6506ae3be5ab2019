package com.jd.jt2.app.vu.musiclist;

import app.musiclist.ErrorConsumer;
import app.musiclist.MusicListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class MusicListModel extends BaseModel<MusicListPresenter> {

    public final c_2<Throwable> errorConsumer = new ErrorConsumer(this);
    public MusicListModel(MusicListPresenter musicListPresenter){
        this.presenter=musicListPresenter;
    }
}

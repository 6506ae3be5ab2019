package com.jd.jt2.app.vu.luckydraw;

import app.luckydraw.ErrorLogConsumer;
import app.luckydraw.LuckyDrawPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class LuckyDrawModel extends BaseModel<LuckyDrawPresenter> {
    public final c_2<Throwable> errorConsumer= new ErrorLogConsumer(this);
    public LuckyDrawModel(LuckyDrawPresenter presenter){
        this.presenter=presenter;
    }
}

package com.jd.jt2.app.vu.member;

import app.member.view.MemberErrorConsumer;
import app.member.view.MemberPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class MemberMode extends BaseModel<MemberPresenter> {
    public final c_2<Throwable> errorConsumer= new MemberErrorConsumer(this);

    public MemberMode(MemberPresenter presenter){
        this.presenter=presenter;
    }
}

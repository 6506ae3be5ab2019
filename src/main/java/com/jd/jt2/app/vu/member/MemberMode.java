/*
 * Pairs the member presenter with a model. The model creates one error consumer at construction,
 * passing itself, and exposes it as a public final field.
 */
package com.jd.jt2.app.vu.member;

import app.member.view.MemberErrorConsumer;
import app.member.view.MemberPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class MemberMode extends BaseModel<MemberPresenter> {
    public final Consumer<Throwable> errorConsumer= new MemberErrorConsumer(this);

    public MemberMode(MemberPresenter presenter){
        this.presenter=presenter;
    }
}

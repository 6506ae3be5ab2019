/*
 * Pairs the followed-column presenter with a model. The model builds a single error consumer at
 * construction, handing it this model, and exposes it as a public final field for subscriptions.
 */
package com.jd.jt2.app.vu.myfollow.column;

import app.myfollow.column.FollowErrorConsumer;
import app.myfollow.column.FollowColumnPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class FollowColumnModel extends BaseModel<FollowColumnPresenter> {
    public final Consumer<Throwable> errorConsumer = new FollowErrorConsumer(this);

    public FollowColumnModel(FollowColumnPresenter followColumnPresenter){
        this.presenter=followColumnPresenter;
    }
}

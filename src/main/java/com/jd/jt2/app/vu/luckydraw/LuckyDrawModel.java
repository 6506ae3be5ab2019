/*
 * Pairs the lucky draw presenter with a model. The model builds one error-logging consumer, which
 * holds a reference back to the model, and exposes it for subscriptions to reuse.
 */
package com.jd.jt2.app.vu.luckydraw;

import app.luckydraw.ErrorLogConsumer;
import app.luckydraw.LuckyDrawPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class LuckyDrawModel extends BaseModel<LuckyDrawPresenter> {
    public final Consumer<Throwable> errorConsumer= new ErrorLogConsumer(this);
    public LuckyDrawModel(LuckyDrawPresenter presenter){
        this.presenter=presenter;
    }
}

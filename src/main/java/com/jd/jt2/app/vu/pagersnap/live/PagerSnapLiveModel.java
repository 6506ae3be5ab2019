/*
 * Pairs the live pager presenter with a model. The model creates one error consumer at
 * construction, passing itself, and exposes it as a public final field.
 */
package com.jd.jt2.app.vu.pagersnap.live;

import app.live.pagersnap.ErrorConsumer;
import app.live.pagersnap.LivePagerPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class PagerSnapLiveModel extends BaseModel<LivePagerPresenter> {
    public final Consumer<Throwable> errorConsumer= new ErrorConsumer(this);

    public PagerSnapLiveModel(LivePagerPresenter presenter){
        this.presenter=presenter;
    }
}

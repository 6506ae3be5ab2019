package com.jd.jt2.app.vu.collectiondetail;

import app.collectiondetail.CollectionDetailPresenter;
import app.collectiondetail.ErrorLogConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class CollectionDetailModel extends BaseModel<CollectionDetailPresenter> {

    /**
     * Built before the constructor body assigns presenter, so the consumer must not read presenter
     * when created.
     */
    public final c_2<Throwable> onError = new ErrorLogConsumer(this);

    public CollectionDetailModel(CollectionDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

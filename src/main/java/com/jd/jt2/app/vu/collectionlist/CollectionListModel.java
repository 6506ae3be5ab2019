package com.jd.jt2.app.vu.collectionlist;

import app.vu.collectionlist.CollectionListPresenter;
import app.vu.collectionlist.ErrorLogConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class CollectionListModel extends BaseModel<CollectionListPresenter> {

    /**
     * Built before the constructor body assigns presenter, so the consumer must not read presenter
     * when created.
     */
    public final c_2<Throwable> errorConsumer = new ErrorLogConsumer(this);

    public CollectionListModel(CollectionListPresenter collectionListPresenter) {
        this.presenter = collectionListPresenter;
    }
}

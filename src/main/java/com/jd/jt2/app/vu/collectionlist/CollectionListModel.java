/*
 * Model holding a CollectionListPresenter plus a shared error consumer created with a reference to
 * this model; field initialization runs before the constructor assigns presenter.
 */
package com.jd.jt2.app.vu.collectionlist;

import app.vu.collectionlist.CollectionListPresenter;
import app.vu.collectionlist.ErrorLogConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CollectionListModel extends BaseModel<CollectionListPresenter> {

    public final Consumer<Throwable> errorConsumer = new ErrorLogConsumer(this);

    public CollectionListModel(CollectionListPresenter collectionListPresenter) {
        this.presenter = collectionListPresenter;
    }
}

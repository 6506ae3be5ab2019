/*
 * Model holding a CollectionDetailPresenter plus a shared error consumer built with a reference to
 * this model; the consumer exists before the constructor assigns presenter.
 */
package com.jd.jt2.app.vu.collectiondetail;

import app.collectiondetail.CollectionDetailPresenter;
import app.collectiondetail.ErrorLogConsumer;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CollectionDetailModel extends BaseModel<CollectionDetailPresenter> {

    public final Consumer<Throwable> onError = new ErrorLogConsumer(this);

    public CollectionDetailModel(CollectionDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

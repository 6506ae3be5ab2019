/*
 * Keeps the DownLoadZonePresenter it is constructed with and one DownLoadZoneErrorConsumer built
 * around this model, which callers can hand to RxJava as the error callback.
 */
package com.jd.jt2.app.vu.taurus.download;

import c.a.a.a.h.taurusdownload.DownLoadZoneErrorConsumer;
import c.a.a.a.h.taurusdownload.DownLoadZonePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class DownLoadZoneModel extends BaseModel<DownLoadZonePresenter> {

    public final Consumer<Throwable> errorHandler;

    public DownLoadZoneModel(DownLoadZonePresenter presenter) {
        // The consumer is given this model before presenter is set, so it sees presenter as null
        // if it reads it in its own constructor.
        this.errorHandler = new DownLoadZoneErrorConsumer(this);
        this.presenter = presenter;
    }

}

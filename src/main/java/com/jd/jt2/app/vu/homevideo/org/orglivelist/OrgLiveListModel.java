package com.jd.jt2.app.vu.homevideo.org.orglivelist;

import app.org.livelist.LiveListErrorLogger;
import app.org.livelist.LiveListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Field initializers run first, so the logger is given this model before presenter is assigned.
 */
public class OrgLiveListModel extends BaseModel<LiveListPresenter> {
    public OrgLiveListModel(LiveListPresenter view) {
        super();
        this.presenter = view;
    }

    public final Consumer<Throwable> errorConsumer = new LiveListErrorLogger(this);
}

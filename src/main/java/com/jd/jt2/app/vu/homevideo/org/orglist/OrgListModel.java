package com.jd.jt2.app.vu.homevideo.org.orglist;

import app.org.list.OrgListErrorLogger;
import app.org.list.OrgListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class OrgListModel extends BaseModel<OrgListPresenter> {
    public OrgListModel(OrgListPresenter view) {
        super();
        this.presenter = view;
    }

    /**
     * Runs before the constructor body, so the logger sees this model without presenter yet.
     */
    public final Consumer<Throwable> errorConsumer = new OrgListErrorLogger(this);
}

package com.jd.jt2.app.vu.topiclist;

import app.topiclist.TopicListErrorConsumer;
import app.topiclist.TopicListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import m.a.u.f.c_2;

public class TopicListModel extends BaseModel<TopicListPresenter> {

    public final c_2<Throwable> errorHandler;

    public TopicListModel(TopicListPresenter presenter) {
        // The handler gets this model before presenter is assigned, so it cannot rely on presenter
        // while being built.
        this.errorHandler = new TopicListErrorConsumer(this);
        this.presenter = presenter;
    }
}

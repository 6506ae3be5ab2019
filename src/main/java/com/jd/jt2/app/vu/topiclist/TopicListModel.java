/*
 * Stores the TopicListPresenter passed in and a TopicListErrorConsumer built around this model,
 * exposed as one shared Throwable consumer for RxJava error handling.
 */
package com.jd.jt2.app.vu.topiclist;

import app.topiclist.TopicListErrorConsumer;
import app.topiclist.TopicListPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TopicListModel extends BaseModel<TopicListPresenter> {

    public final Consumer<Throwable> errorHandler;

    public TopicListModel(TopicListPresenter presenter) {
        this.errorHandler = new TopicListErrorConsumer(this);
        this.presenter = presenter;
    }
}

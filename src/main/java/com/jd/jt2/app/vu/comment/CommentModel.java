/*
 * Model holding a CommentPresenter plus a shared error consumer built with a reference to this
 * model, created before the constructor assigns presenter.
 */
package com.jd.jt2.app.vu.comment;

import app.comment.CommentErrorConsumer;
import app.comment.CommentPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CommentModel extends BaseModel<CommentPresenter> {
    public final Consumer<Throwable> errorConsumer = new CommentErrorConsumer(this);

    public CommentModel(CommentPresenter commentPresenter) {
        this.presenter = commentPresenter;
    }
}

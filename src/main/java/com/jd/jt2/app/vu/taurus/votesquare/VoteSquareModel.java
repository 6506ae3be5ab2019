/*
 * Binds a VoteSquarePresenter to this model and creates a VoteSquareErrorConsumer wrapping it,
 * made available as a final Throwable consumer for RxJava error callbacks.
 */
package com.jd.jt2.app.vu.taurus.votesquare;

import app.votesquare.VoteSquareErrorConsumer;
import app.votesquare.VoteSquarePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class VoteSquareModel extends BaseModel<VoteSquarePresenter> {

    public final Consumer<Throwable> errorHandler;

    public VoteSquareModel(VoteSquarePresenter presenter) {
        this.errorHandler = new VoteSquareErrorConsumer(this);
        this.presenter = presenter;
    }
}
